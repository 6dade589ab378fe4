/*
 * Reset-password input of mobile, SMS code and new password, all nullable and unchecked here.
 */
package com.lorlavio.classroom.data

data class ResetPasswordParam(
        val mobile: String?,
        val smsCode: String?,
        val newPassword: String?
)
