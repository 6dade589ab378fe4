/*
 * Permission outcome where every field defaults to null, so callers may omit any of them.
 */
package com.lorlavio.classroom.data

data class RequestPermissionResult(
        val type:String? = null,
        val status:String? = null,
        val message:String? =null
)
