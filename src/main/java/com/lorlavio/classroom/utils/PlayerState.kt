/*
 * Five player states shared by both listener registries.
 */
package com.lorlavio.classroom.utils

// 单一状态枚举
enum class PlayerState {
    READY, PAUSED, IDLE, PLAYING, ENDED
}
