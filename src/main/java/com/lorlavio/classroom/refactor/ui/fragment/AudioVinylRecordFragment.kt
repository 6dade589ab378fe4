/*
 * Shows a spinning record cover and a swinging handle that follow the audio player's play state,
 * plus the cover image, name and source text. onStart registers a Player.Listener, places the
 * handle's pivot, builds a paused cover rotation and then syncs both animations to the
 * controller's current state. After that, each play-state change swings the handle and pauses or
 * resumes the cover. setVinylRecordInfo holds its values until the fragment is attached. onStop
 * unregisters the listener and cancels and clears all three animators.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.media3.common.Player
import com.lorlavio.classroom.R
import com.lorlavio.classroom.audio.AudioPlayerController
import com.lorlavio.classroom.databinding.FragmentAudioVinylRecordBinding
import com.lorlavio.classroom.refactor.core.base.BaseFragment
import com.lorlavio.classroom.refactor.ui.viewmodel.AudioPlayerViewModel
import com.lorlavio.classroom.utils.ImageLoader

class AudioVinylRecordFragment :
    BaseFragment<FragmentAudioVinylRecordBinding, AudioPlayerViewModel>() {

    companion object {
        fun newInstance(): AudioVinylRecordFragment = AudioVinylRecordFragment()
    }

    /**
     * Values given to setVinylRecordInfo before the fragment is attached; a later early call
     * overwrites them, so only the latest set is applied.
     */
    private data class PendingVinylInfo(
        val cover: String?,
        val name: String?,
        val from: String?,
    )

    override fun getLayoutId(): Int = R.layout.fragment_audio_vinyl_record

    private var pendingVinylInfo: PendingVinylInfo? = null
    private var settleAnimator: ObjectAnimator? = null
    private var wobbleAnimator: ObjectAnimator? = null
    private var coverAnimator: ObjectAnimator? = null

    private val listener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            setPlaying(mBinding.ivRecordHandle, isPlaying)
            // The cover animator is null outside onStart..onStop, so these calls then do nothing.
            if (isPlaying) coverAnimator?.resume() else coverAnimator?.pause()
        }
    }

    private fun setupPivot(imageView: ImageView) {
        // Posting defers the pivot math until after layout; before that, width may still be 0.
        // With a 200px-wide view and dp_12 at 36px, the pivot is (164, 36), near the top-right
        // corner.
        imageView.post {
            imageView.pivotX = imageView.width -
                    imageView.resources.getDimensionPixelSize(R.dimen.dp_12).toFloat()
            imageView.pivotY =
                imageView.resources.getDimensionPixelSize(R.dimen.dp_12).toFloat()
            // -26 degrees is the resting angle, the same target setPlaying(false) swings back to.
            imageView.rotation = -26f
        }
    }

    fun setPlaying(imageView: ImageView, playing: Boolean) {
        // Cancelling the settle first matters: Android calls onAnimationEnd on cancel, which
        // starts a wobble, and the next line cancels that wobble.
        settleAnimator?.cancel()
        wobbleAnimator?.cancel()
        settleAnimator = null
        wobbleAnimator = null

        if (!playing) {
            // Starting from the current rotation lets a swing reverse smoothly mid-motion.
            settleAnimator = ObjectAnimator.ofFloat(
                imageView, View.ROTATION, imageView.rotation, -26f
            ).apply {
                duration = 250
                interpolator = AccelerateDecelerateInterpolator()
                start()
            }
            return
        }

        settleAnimator = ObjectAnimator.ofFloat(
            imageView, View.ROTATION, imageView.rotation, 0f
        ).apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // Once the handle rests on the record, keep it swaying gently
                    wobbleAnimator = ObjectAnimator.ofFloat(
                        imageView, View.ROTATION, 0f - 2f, 0f + 2f
                    ).apply {
                        // Reverse mode sways -2 to +2 and back, a full cycle taking 2400ms.
                        duration = 1200
                        repeatCount = ValueAnimator.INFINITE
                        repeatMode = ValueAnimator.REVERSE
                        interpolator = AccelerateDecelerateInterpolator()
                        start()
                    }
                }
            })
            start()
        }
    }

    fun setVinylRecordInfo(cover: String?, name: String?, from: String?) {
        // Values are held until onStart applies them.
        if (!isAdded || context == null) {
            pendingVinylInfo = PendingVinylInfo(cover, name, from)
            return
        }
        // A null or empty cover leaves the current image in place.
        if (!cover.isNullOrEmpty()) {
            ImageLoader.loadCircle(
                requireContext(), cover, mBinding.ivAudioCover, R.mipmap.ic_audio_cover
            )
        }
        mBinding.tvAudioName.text = name ?: ""
        mBinding.tvAudioFrom.text = if (!from.isNullOrEmpty()) "来源：$from" else ""
    }

    override fun onStart() {
        super.onStart()
        AudioPlayerController.addListener(requireContext(), listener)

        // The pending value is cleared before the call, so a fresh stash made by that call is
        // kept.
        pendingVinylInfo?.let {
            pendingVinylInfo = null
            setVinylRecordInfo(it.cover, it.name, it.from)
        }

        setupPivot(mBinding.ivRecordHandle)
        setPlaying(mBinding.ivRecordHandle, false)

        // One turn every 10 seconds. It is started and then paused at once because pausing has no
        // effect on an animator that has not started, and resume later continues from the paused
        // angle.
        coverAnimator = ObjectAnimator.ofFloat(
            mBinding.ivAudioCover, View.ROTATION, 0f, 360f
        ).apply {
            duration = 10000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
            start()
            pause()
        }

        // This cancels the rest swing started above whenever playback is already running.
        setPlaying(mBinding.ivRecordHandle, AudioPlayerController.isPlaying())
        if (AudioPlayerController.isPlaying()) coverAnimator?.resume()
        else coverAnimator?.pause()
    }

    override fun onStop() {
        AudioPlayerController.removeListener(listener)
        // Cancelling in this order clears the wobble that a settle cancel can start.
        settleAnimator?.cancel()
        wobbleAnimator?.cancel()
        coverAnimator?.cancel()
        settleAnimator = null
        wobbleAnimator = null
        coverAnimator = null
        super.onStop()
    }
}
