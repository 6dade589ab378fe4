package com.lorlavio.classroom.ui.fragment

/**
 * 播放模式
 * */
enum class CommonPlayMode {

    /**列表播放*/
    LIST_PLAY,

    /**列表循环*/
    LIST_LOOP,

    /**单曲循环*/
    SINGLE_LOOP,

    /**单曲播放*/
    SINGLE_PLAY
}
