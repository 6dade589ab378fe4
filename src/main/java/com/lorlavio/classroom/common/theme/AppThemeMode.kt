/*
 * The three app theme modes, named in lowercase.
 */
package com.lorlavio.classroom.common.theme

enum class AppThemeMode {
    orange,
    blue,
    dark
}
