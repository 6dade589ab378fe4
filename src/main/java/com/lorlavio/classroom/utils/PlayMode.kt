/*
 * Two play modes: SINGLE plays a whole segment, PLAYLIST plays items in order.
 */
package com.lorlavio.classroom.utils

enum class PlayMode {
    SINGLE,     // 整段播放模式
    PLAYLIST    // 顺序播放模式
}
