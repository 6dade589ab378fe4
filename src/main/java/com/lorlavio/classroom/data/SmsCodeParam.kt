/*
 * Request holder for a mobile number, which may be null.
 */
package com.lorlavio.classroom.data

data class SmsCodeParam(
    val mobile: String?
)
