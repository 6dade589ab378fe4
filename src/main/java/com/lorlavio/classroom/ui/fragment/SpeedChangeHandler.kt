/*
 * Applies a chosen speed: maps its id to a rate and an icon, shows the icon, sets the player speed
 * and stores the id on the fragment.
 */
package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.AudioSpeedInfo
import com.lorlavio.classroom.utils.ServiceManager

class SpeedChangeHandler(private val detailFragment: AudioAlbumDetailFragment) : (AudioSpeedInfo) -> Unit {
    override fun invoke(selectedSpeed: AudioSpeedInfo) {
        // With no player service, nothing changes, not even the icon.
        val exoPlayerService = ServiceManager.exoPlayerService ?: return
        // Ids 1 to 5 give rates from 0.5 to 2.0; any other id falls back to 1.0, e.g. id 4 gives
        // 1.5.
        val newSpeed = when (selectedSpeed.speedId) {
            1 -> 0.5f
            2 -> 0.75f
            3 -> 1.0f
            4 -> 1.5f
            5 -> 2.0f
            else -> 1.0f
        }
        val iconRes = when (selectedSpeed.speedId) {
            1 -> R.mipmap.ic_half_speed
            2 -> R.mipmap.ic_audio_seven_five
            3 -> R.mipmap.ic_one_speed
            4 -> R.mipmap.ic_one_point_five_speed
            5 -> R.mipmap.ic_two_speed
            else -> R.mipmap.ic_one_speed
        }
        detailFragment.binding.imgExchangeSpeed.setImageResource(iconRes)
        exoPlayerService.setPlaybackSpeed(newSpeed)
        detailFragment.setSelectSpeedId(selectedSpeed.speedId)
    }
}
