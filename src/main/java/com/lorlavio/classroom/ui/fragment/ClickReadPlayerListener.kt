/*
 * Listens to ExoPlayer playback events but ignores both state changes and errors, so attaching it
 * changes nothing.
 */
package com.lorlavio.classroom.ui.fragment

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

class ClickReadPlayerListener : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {}

    override fun onPlayerError(error: PlaybackException) {
    }
}
