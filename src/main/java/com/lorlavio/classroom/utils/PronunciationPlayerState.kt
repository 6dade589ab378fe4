/*
 * States a pronunciation player can be in: ready, paused or ended.
 */
package com.lorlavio.classroom.utils

enum class PronunciationPlayerState {
    READY,
    PAUSED,
    ENDED
}
