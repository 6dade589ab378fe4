/*
 * Applies a chosen speed id to the player of whichever activity the listener was built for. The
 * play activity records the id, refreshes its own rate UI and sets a speed mapped from the id. The
 * detail activity records the id, sets the speed and swaps the icon on the given view.
 */
package com.lorlavio.classroom.refactor.ui.activity

import androidx.appcompat.widget.AppCompatImageView
import com.lorlavio.classroom.R

/**
 * Speed indicator listener: applies the chosen playback speed and updates the speed icon.
 */
internal class SpeedSelectListener private constructor(
    private val detailActivity: VideoDetailActivity?,
    private val view: AppCompatImageView?,
    private val playActivity: VideoPlayActivity?
) : (Int) -> Unit {
    constructor(activity: VideoDetailActivity, view: AppCompatImageView) : this(activity, view, null)
    constructor(activity: VideoPlayActivity) : this(null, null, activity)

    override fun invoke(id: Int) {
        if (playActivity != null) {
            playActivity.currentSpeedId = id
            playActivity.updateRateUi(id)
            // Ids 1 to 5 map to 0.5x, 0.75x, 1x, 1.5x and 2x; any other id, for example 0, falls
            // back to 1x.
            val speed = when (id) {
                1 -> 0.5f
                2 -> 0.75f
                3 -> 1f
                4 -> 1.5f
                5 -> 2f
                else -> 1f
            }
            playActivity.exoPlayer?.setPlaybackSpeed(speed)
            return
        }
        // The two public constructors make sure that, when playActivity is null, both the detail
        // activity and the view are set.
        val activity = detailActivity!!
        val view = view!!
        activity.currentSpeedId = id
        // Here an id outside 1 to 5 is still stored, but it leaves the speed and the icon
        // unchanged.
        when (id) {
            1 -> {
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
