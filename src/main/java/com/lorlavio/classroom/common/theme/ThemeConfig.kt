/*
 * Theme data filled in by Gson; all fields are nullable because keys may be absent.
 */
package com.lorlavio.classroom.common.theme

data class ThemeConfig(
    val themeKey: String?,
    val colors: Map<String, Any?>?,
    val icons: Map<String, String?>?,
)
