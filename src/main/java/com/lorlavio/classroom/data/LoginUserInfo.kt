/*
 * Pairs a nullable user id with a token that can be replaced.
 */
package com.lorlavio.classroom.data

data class LoginUserInfo(val id: String?, var token: LoginUserToken)
