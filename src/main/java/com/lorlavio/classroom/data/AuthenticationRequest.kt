/*
 * Immutable real-name and ID-card pair; neither field is nullable or defaulted.
 */
package com.lorlavio.classroom.data

data class AuthenticationRequest(
    val realName: String,
    val idCard: String
)
