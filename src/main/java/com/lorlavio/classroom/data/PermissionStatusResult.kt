/*
 * Reports one permission's state and danger flag; group stays null unless given.
 */
package com.lorlavio.classroom.data

data class PermissionStatusResult(
    val name: String,
    val state: PermissionState,
    val isDangerous: Boolean,
    val group: String? = null
)
