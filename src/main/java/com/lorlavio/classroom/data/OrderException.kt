package com.lorlavio.classroom.data

import java.io.Serializable

/**
 * Result of the order pre-check: code tells whether the order may go on
 * (ORDER_NORMAL_CODE_10000040) or why not.
 */
data class OrderException(
    val code: String?
) : Serializable
