/*
 * Four play modes: a list or a single item, each played once or looped.
 */
package com.lorlavio.classroom.refactor.entity

enum class VideoPlayMode {
    LIST_PLAY,
    LIST_LOOP,
    SINGLE_LOOP,
    SINGLE_PLAY
}
