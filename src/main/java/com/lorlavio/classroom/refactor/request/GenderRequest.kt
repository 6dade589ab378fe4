/*
 * Carries one required integer sex field, with no range check applied.
 */
package com.lorlavio.classroom.refactor.request

data class GenderRequest(
    val sex: Int,
)
