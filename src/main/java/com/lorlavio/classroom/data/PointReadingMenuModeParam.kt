/*
 * Holds a nullable menu id and an optional mode type, null by default.
 */
package com.lorlavio.classroom.data

data class PointReadingMenuModeParam(val menuId: Int?, val modeType:String? = null)
