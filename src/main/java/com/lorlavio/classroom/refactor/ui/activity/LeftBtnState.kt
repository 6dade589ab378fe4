/*
 * Three states for a left button: default, playing and cancel.
 */
package com.lorlavio.classroom.refactor.ui.activity

enum class LeftBtnState {
    DEFAULT,
    PLAYING,
    CANCEL
}
