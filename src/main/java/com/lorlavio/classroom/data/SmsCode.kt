/*
 * Holds an SMS code reply: status, expiry, cooldown, message, code and flags, all nullable.
 */
package com.lorlavio.classroom.data

data class SmsCode(
    val status: String?,
    val expireIn: Int?,
    val cooldown: Int?,
    val message: String?,
    val smsCode: String?,
    val success: Boolean?,
    val allowInput: Boolean?
)
