package com.lorlavio.classroom.refactor.ui.activity

// 定义播放模式的枚举类
enum class PlayMode {
    /**
     * Play modes: list playback or looping, and single track playback or looping.
     */
    LIST_PLAY,     // 列表播放
    LIST_LOOP,     // 列表循环
    SINGLE_LOOP,   // 单曲循环
    SINGLE_PLAY    // 单曲播放
}
