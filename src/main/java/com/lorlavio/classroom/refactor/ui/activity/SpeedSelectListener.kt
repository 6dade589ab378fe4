package com.lorlavio.classroom.refactor.ui.activity

import androidx.appcompat.widget.AppCompatImageView
import com.lorlavio.classroom.R

/**
 * Speed indicator listener: applies the chosen playback speed and updates the speed icon.
 */
internal class SpeedSelectListener(
    private val activity: VideoDetailActivity,
    private val view: AppCompatImageView
) : (Int) -> Unit {
    /**
     * The id is stored before the match, so an id outside 1 to 5 is still recorded but changes
     * neither the player speed nor the icon.
     */
    override fun invoke(id: Int) {
        activity.currentSpeedId = id
        when (id) {
            1 -> {
                // With no player yet, the icon still updates while the speed call is skipped.
                activity.exoPlayer?.setPlaybackSpeed(0.5f)
                view.setImageResource(R.mipmap.ic_video_half_speed)
            }

            2 -> {
                activity.exoPlayer?.setPlaybackSpeed(0.75f)
                view.setImageResource(R.mipmap.ic_zero_point_seven_five)
            }

            3 -> {
                activity.exoPlayer?.setPlaybackSpeed(1.0f)
                view.setImageResource(R.mipmap.ic_video_one_speed)
            }

            4 -> {
                activity.exoPlayer?.setPlaybackSpeed(1.5f)
                view.setImageResource(R.mipmap.ic_video_one_half_speed)
            }

            5 -> {
                activity.exoPlayer?.setPlaybackSpeed(2.0f)
                view.setImageResource(R.mipmap.ic_video_two_speed)
            }
        }
    }
}
