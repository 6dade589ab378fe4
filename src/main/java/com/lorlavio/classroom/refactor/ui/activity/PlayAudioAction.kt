/*
 * Handles play and pause taps on comment audio items, driving the activity's shared player and
 * recording which item is active.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.utils.ServiceManager

internal class PlayAudioAction(
    private val activity: DynamicDetailActivity
) : (String, Int, Boolean) -> Unit {
    override fun invoke(audioUrl: String, imageRes: Int, isPlay: Boolean) {
        if (isPlay) {
            // Same URL means the player already holds this track, so it is prepared again and
            // resumed rather than loaded anew.
            if (activity.currentAudioUrl == audioUrl) {
                activity.player?.prepare()
                activity.player?.playWhenReady = true
            } else {
                // A different URL is loaded through the activity, and the Lottie animation is
                // stopped.
                activity.playAudio(audioUrl)
                activity.stopLottieAnimation()
            }
            // 暂停服务中的播放
            ServiceManager.exoPlayerService?.pause()
        } else {
            activity.player?.playWhenReady = false
        }
        // Recorded on both play and pause.
        activity.audioIndex = imageRes
    }
}
