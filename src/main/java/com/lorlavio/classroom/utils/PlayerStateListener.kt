/*
 * Callback that PlaybackStateListener invokes with each dispatched PlayerState.
 */
package com.lorlavio.classroom.utils

interface PlayerStateListener {
    fun onStateChanged(state: PlayerState)
}
