package com.lorlavio.classroom.ui.fragment

/**
 * Order of constants matters wherever ordinal values are used.
 */
enum class PlayMode {
    LIST_PLAY, //列表播放
    LIST_LOOP, //列表循环
    SINGLE_LOOP, //单曲循环
    SINGLE_PLAY //单曲播放
}
