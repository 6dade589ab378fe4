/*
 * Four playback modes: list or single item, played once or looped.
 */
package com.lorlavio.classroom.refactor.ui.activity

enum class CommonPlayMode {
    LIST_PLAY,
    LIST_LOOP,
    SINGLE_LOOP,
    SINGLE_PLAY
}
