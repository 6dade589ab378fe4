/*
 * Holds the old mobile number and its SMS code as nullable strings.
 */
package com.lorlavio.classroom.data

data class OldPhoneSmsCodeParam(
    val oldMobile: String?,
    val oldSmsCode: String?
)
