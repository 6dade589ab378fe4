/*
 * Carries the old and new mobile numbers with their SMS codes and a verify token.
 */
package com.lorlavio.classroom.data

data class NewPhoneSmsCodeParam(
    val oldMobile: String?,
    val oldSmsCode: String?,
    val newMobile: String?,
    val newSmsCode: String?,
    val oldMobileVerifyToken: String?
)
