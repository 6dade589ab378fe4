/*
 * Wraps a single nullable access token string.
 */
package com.lorlavio.classroom.data

data class LoginUserToken(val accessToken: String?)
