/*
 * Implementers switch playback to the given state; they do not choose it.
 */
package com.lorlavio.classroom.utils

/**
 * Told by [PlayButtonStateListener] which player state a tap on the play button asks for.
 */
interface ClickPlayListener {
    fun onPlayButtonClicked(state: PlayerState)
}
