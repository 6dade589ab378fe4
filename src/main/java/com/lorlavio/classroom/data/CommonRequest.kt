/*
 * Carries one integer id, which is required and cannot be null.
 */
package com.lorlavio.classroom.data

data class CommonRequest(val id: Int)
