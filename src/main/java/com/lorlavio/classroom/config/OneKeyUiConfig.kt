/*
 * Names the login page styles UIConfigFactory can build; RICH_TEXT yields WebViewConfig.
 */
package com.lorlavio.classroom.config

enum class OneKeyUiConfig {
    FULL_SCREEN,
    RICH_TEXT
}
