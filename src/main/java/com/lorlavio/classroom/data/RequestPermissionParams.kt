/*
 * Wraps a single nullable type string for a permission request.
 */
package com.lorlavio.classroom.data

data class RequestPermissionParams(
        val type:String?
)
