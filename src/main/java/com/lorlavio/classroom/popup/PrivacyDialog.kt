/*
 * Two constants, APP and LOGIN, mark which kind of privacy dialog is meant.
 */
package com.lorlavio.classroom.popup

enum class PrivacyDialog {
    APP, LOGIN
}
