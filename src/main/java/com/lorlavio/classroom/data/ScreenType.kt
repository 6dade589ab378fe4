/*
 * Two screen orientations a screen can take: landscape or portrait.
 */
package com.lorlavio.classroom.data

enum class ScreenType { LANDSCAPE, PORTRAIT }
