/*
 * Brings playback back to the album played last. It finds that album's index in the activity's
 * cached list, moves the player to it and restarts the seek bar updater.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.lorlavio.classroom.utils.ServiceManager

internal class PlaybackIndexAction(val activity: AudioAlbumDetailActivity, val lastPlaybackAlbum: AudioAlbum) : () -> Unit {
    override fun invoke() {
        // The last entry matching the previously played album wins
        var currentIndex = 0
        activity.albumCacheInfo?.refBusinessList?.forEachIndexed { index, refinedInfoBean ->
            if (refinedInfoBean.appMaterialId == lastPlaybackAlbum.appMaterialId) {
                currentIndex = index
            }
        }
        Logger.d("currentIndex", currentIndex.toString())

        ServiceManager.exoPlayerService?.setPosition(currentIndex)
        activity.startSeekBarUpdater()
    }
}
