/*
 * Holds a nullable loginId and deviceId, and is Serializable so it can pass through Java
 * serialization.
 */
package com.lorlavio.classroom.data

import java.io.Serializable

data class ContinueLoginParam(val loginId: String?,val deviceId: Int?) : Serializable
