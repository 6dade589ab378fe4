/*
 * A request with a single id that defaults to 0 when none is given.
 */
package com.lorlavio.classroom.data

data class CurseDetailRequest(
    val id: Int = 0,

)
