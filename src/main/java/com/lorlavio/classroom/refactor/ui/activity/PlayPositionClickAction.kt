/*
 * Handles a tap on an album row: stores the position on the activity, moves the player there and
 * restarts the seek bar updates.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.utils.ServiceManager

internal class PlayPositionClickAction(val activity: AudioAlbumDetailActivity) :
    (AudioAlbum, Int) -> Unit {
    override fun invoke(album: AudioAlbum, position: Int) {
        activity.currentPlayPosition = position

        ServiceManager.exoPlayerService?.setPosition(position)
        activity.startSeekBarUpdater()
    }
}
