/*
 * Holds one selection flag, which is false unless the caller passes true.
 */
package com.lorlavio.classroom.refactor.entity

data class RatingInfoBean(
    val isSelect: Boolean = false
)
