/*
 * Response holder with an expiry count and a token, either possibly null.
 */
package com.lorlavio.classroom.data

data class SmsCodeResult(
    val expireIn: Int?,
    val oldMobileVerifyToken: String?
)
