/*
 * Handles a device picked from the cast popup: it packs the device, media name and URLs into a
 * bundle, opens the cast control screen from the popup, then pauses the local player if it is
 * running.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.os.Bundle
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.putBean
import com.lorlavio.classroom.refactor.entity.CastDeliver
import com.lorlavio.classroom.refactor.entity.DlnaDevice
import com.lorlavio.classroom.refactor.ui.popup.CastDeviceListPop

/**
 * Cast device selection listener: opens the cast control screen and pauses local playback.
 */
internal class CastDeviceSelectListener(
    private val pop: CastDeviceListPop,
    private val mediaName: String,
    private val mediaUrls: List<String>,
    private val activity: VideoDetailActivity
) : (DlnaDevice) -> Unit {
    override fun invoke(device: DlnaDevice) {
        val bundle = Bundle()
        val deliver = CastDeliver(device, mediaName, mediaUrls)
        pop.jump(CastScreenControlActivity::class.java, bundle.putBean(deliver))
        // The check keeps togglePlayPause from resuming a player that is already paused or not yet
        // created.
        if (activity.exoPlayer?.isPlaying == true) {
            activity.togglePlayPause()
        }
    }
}
