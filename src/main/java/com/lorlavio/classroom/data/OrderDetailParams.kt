/*
 * Carries a nullable clock plan id and a source string.
 */
package com.lorlavio.classroom.data

import java.io.Serializable

/**
 * Implements Serializable, so it can travel as a serialized object.
 */
data class OrderDetailParams(
    val clockPlanId: Int?,
    val from: String?
): Serializable
