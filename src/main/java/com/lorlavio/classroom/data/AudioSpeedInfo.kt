/*
 * Mutable speed option pairing a display name with an id, unselected by default.
 */
package com.lorlavio.classroom.data

data class AudioSpeedInfo constructor(
    var speedName: String,
    var speedId : Int,
    var isSelect : Boolean = false
)
