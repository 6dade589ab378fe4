/*
 * Lists the four states a play button can show.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel.newbook

enum class BookDetailNewPlayButtonState {
    PLAY_ALL,
    RESUME_AUDIO,
    PAUSE_AUDIO,
    RESUME_VIDEO,
}
