/*
 * Immutable record tying a mobile number to an SmsCodeType and an SmsCode.
 */
package com.lorlavio.classroom.data

data class SmsCodeEvent(
    val mobile: String,
    val codeType: SmsCodeType,
    val smsCode: SmsCode
)
