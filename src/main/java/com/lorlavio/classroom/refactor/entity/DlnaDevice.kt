/*
 * Serializable device entry; all fields default to empty or false, and only name is mutable.
 */
package com.lorlavio.classroom.refactor.entity

import java.io.Serializable

data class DlnaDevice(
    val id: String = "",
    var name: String = "",
    val address: String = "",
    val isTV: Boolean = false,
) : Serializable
