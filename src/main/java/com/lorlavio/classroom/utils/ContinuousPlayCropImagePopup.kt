/*
 * Shows a cropped image as a popup inside overlay views that a screen lends through attachHost,
 * placed over the crop area of an anchor view. Event type 10 switches to the audio style and
 * starts hotspot audio through the player service; every other type gets the edit style and no
 * playback. The host views live in singleton fields until detachHost clears them, so showCropPopup
 * draws nothing without a host. A session counter goes up on every show and every release of the
 * playback binding. Callers follow playback and visibility through the public lambda fields.
 */
package com.lorlavio.classroom.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.refactor.utils.BitmapUtils
import com.lorlavio.classroom.service.ExoPlayerService
import com.lihang.ShadowLayout
import com.makeramen.roundedimageview.RoundedImageView
import kotlin.math.max
import kotlin.math.min

object ContinuousPlayCropImagePopup {
    private var overlayRoot: ConstraintLayout? = null
    private var previewView: RoundedImageView? = null
    private var topRightShadow: ShadowLayout? = null
    private var topRightIcon: AppCompatImageView? = null
    private var animationView: LottieAnimationView? = null
    private var hotspotPlaybackCallback: ExoPlayerService.HotspotPlaybackCallback? = null
    private var currentMediaUrl: String? = null
    /**
     * Both showCropPopup and releasePopupBinding add one, so a show goes up by two: from 4, the
     * dismiss makes it 5 and the show makes it 6.
     */
    private var playbackSessionId: Long = 0

    /**
     * These are called from the hotspot callback, from pausePlayback and from the dismiss and show
     * paths; a null field means that event goes unheard.
     */
    var onExoPlayerStart: (() -> Unit)? = null
    var onExoPlayerEnded: (() -> Unit)? = null
    var onExoPlayerPaused: (() -> Unit)? = null
    var onExoPlayerError: ((message: String) -> Unit)? = null
    var onDismissListener: (() -> Unit)? = null
    var onShowListener: (() -> Unit)? = null


    /**
     * A later call replaces the host stored by an earlier one, and the Lottie asset loaded here is
     * the audio indicator shown for event type 10.
     */
    fun attachHost(
        overlayRoot: ConstraintLayout,
        previewView: RoundedImageView,
        topRightShadow: ShadowLayout,
        topRightIcon: AppCompatImageView,
        animationView: LottieAnimationView
    ) {
        this.overlayRoot = overlayRoot
        this.previewView = previewView
        this.topRightShadow = topRightShadow
        this.topRightIcon = topRightIcon
        this.animationView = animationView
        animationView.setAnimation("lottie/audio_animation.json")
    }

    fun isCurrentHost(hostOverlayRoot: ConstraintLayout): Boolean {
        return overlayRoot === hostOverlayRoot
    }

    /**
     * This clears only when the given root is the stored one, so a screen that goes away after
     * another one attached cannot wipe the newer host. It does not stop audio.
     */
    fun detachHost(hostOverlayRoot: ConstraintLayout) {
        if (overlayRoot !== hostOverlayRoot) return
        overlayRoot = null
        previewView = null
        topRightShadow = null
        topRightIcon = null
        animationView = null
    }

    fun showCropPopup(
        eventType: Int?,
        context: Context,
        cropBitmap: Bitmap,
        anchorView: View,
        cropArea: RectF,
        mediaUrl: String? = ""
    ) {
        // This hides any earlier popup, fires onDismissListener and unregisters the earlier
        // callback, but leaves the audio playing.
        dismissPopup()
        playbackSessionId += 1
        val sessionId = playbackSessionId

        // With no host attached it returns here, after the dismiss and the counter bump.
        val root = overlayRoot ?: return
        val preview = previewView ?: return
        val shadow = topRightShadow ?: return
        val icon = topRightIcon ?: return
        val animation = animationView ?: return

        val iconRes = ContextCompat.getDrawable(context, R.drawable.ic_point_audio)
        val iconEdit = ContextCompat.getDrawable(context, R.drawable.ic_point_edit)
        val audioColor = ContextCompat.getColor(context, R.color.color_ffff8912)
        val editColor = ContextCompat.getColor(context, R.color.color_FF37AEFF)

        // Event type 10 is an audio hotspot; everything else uses the edit style
        preview.setBorderColor(
            when (eventType) {
                10 -> audioColor
                else -> editColor
            }
        )
        shadow.setLayoutBackground(
            when (eventType) {
                10 -> audioColor
                else -> editColor
            }
        )
        icon.setImageDrawable(
            when (eventType) {
                10 -> iconRes
                else -> iconEdit
            }
        )

        // This is kept so resumePlayback can fall back to it when it is given a blank URL.
        currentMediaUrl = mediaUrl
        // Ended and error both stop the animation at progress 0.5f, and an error also fires
        // onExoPlayerEnded after onExoPlayerError.
        hotspotPlaybackCallback = object : ExoPlayerService.HotspotPlaybackCallback {
            override fun onReady() {
                animation.playAnimation()
                onExoPlayerStart?.invoke()
            }

            override fun onEnded() {
                animation.cancelAnimation()
                animation.setProgress(0.5f)
                onExoPlayerEnded?.invoke()
            }

            override fun onError(message: String) {
                animation.cancelAnimation()
                animation.setProgress(0.5f)
                onExoPlayerError?.invoke(message)
                onExoPlayerEnded?.invoke()
            }
        }

        if (eventType != 10) {
            shadow.visibility = View.VISIBLE
            animation.visibility = View.GONE
            icon.visibility = View.VISIBLE
        } else {
            shadow.visibility = View.VISIBLE
            animation.visibility = View.VISIBLE
            icon.visibility = View.GONE
            if (sessionId == playbackSessionId) {
                hotspotPlaybackCallback?.let { callback ->
                    ServiceManager.exoPlayerService?.registerHotspotPlaybackCallback(callback)
                }
                // The callback is registered even when the URL is null or blank, but audio starts
                // only for a non-blank URL. The default empty argument therefore plays nothing.
                mediaUrl?.takeIf { it.isNotBlank() }?.let { url ->
                    ServiceManager.exoPlayerService?.playHotspotAudio(
                        url,
                        ConfigHelper.playerSpeedFactor
                    )
                }
            }
        }

        preview.setImageBitmap(BitmapUtils.scaleBitmap(cropBitmap, 1.5f).bitmap)

        // Posting waits until layout is done, so root.width and root.height are measured before
        // the position is clamped.
        root.post {
            val parent = root.parent as? View ?: return@post
            val location = IntArray(2)
            val parentLocation = IntArray(2)
            anchorView.getLocationOnScreen(location)
            parent.getLocationOnScreen(parentLocation)

            // The anchor's screen position plus the crop offset, moved up and left. For example,
            // with the anchor at 100, a left edge of 50 and 10.dp at 30 px, targetX is 120.
            val targetX = location[0] + cropArea.left - 10.dp
            val targetY = location[1] + cropArea.top - 15.dp

            val relativeX = targetX - parentLocation[0]
            val relativeY = targetY - parentLocation[1]

            // Clamping keeps the overlay inside the parent. With a parent 1000 wide, a root 300
            // wide and relativeX 850, x becomes 700. If the root is wider than the parent, x is 0.
            val maxX = max(0f, parent.width - root.width.toFloat())
            val maxY = max(0f, parent.height - root.height.toFloat())

            root.x = min(max(0f, relativeX), maxX)
            root.y = min(max(0f, relativeY), maxY)
            root.visibility = View.VISIBLE
            root.bringToFront()

            onShowListener?.invoke()
        }
    }

    /**
     * onDismissListener fires even when nothing was showing or no host is attached.
     */
    fun dismissPopup() {
        overlayRoot?.visibility = View.GONE
        animationView?.cancelAnimation()
        onDismissListener?.invoke()
        releasePopupBinding(stopPlayback = false)
    }

    /**
     * dismissPopup has already released without stopping, so this second release stops the audio,
     * clears the stored URL and bumps the counter again.
     */
    fun stopPlaybackAndDismiss() {
        dismissPopup()
        releasePopupBinding(stopPlayback = true)
    }

    /**
     * This resets the animation to the same 0.5f frame that ended uses.
     */
    fun pausePlayback(){
        ServiceManager.exoPlayerService?.pauseHotspotAudio()
        animationView?.cancelAnimation()
        animationView?.setProgress(0.5f)
        onExoPlayerPaused?.invoke()
    }

    /**
     * When the service's flag is "ContinuousPlayHotspot", it resumes the current player. Otherwise
     * it restarts from the argument, falls back to the stored URL, and does nothing if both are
     * blank.
     */
    fun resumePlayback(currentMediaUrl: String?) {
        if (ServiceManager.exoPlayerService?.flag == "ContinuousPlayHotspot") {
            ServiceManager.exoPlayerService?.play()
            return
        }

        val url = currentMediaUrl?.takeIf { it.isNotBlank() }
            ?: this.currentMediaUrl?.takeIf { it.isNotBlank() }
        url?.let {
            ServiceManager.exoPlayerService?.playHotspotAudio(it, ConfigHelper.playerSpeedFactor)
        }
    }


    private fun releasePopupBinding(stopPlayback: Boolean) {
        playbackSessionId += 1
        ServiceManager.exoPlayerService?.unregisterHotspotPlaybackCallback()
        if (stopPlayback) {
            ServiceManager.exoPlayerService?.stopHotspotAudio()
            currentMediaUrl = null
        }
        hotspotPlaybackCallback = null
    }

    /**
     * The overlay's visibility decides the result, so this is false whenever no host is attached.
     */
    fun isPopupShowing(): Boolean {
        return overlayRoot?.visibility == View.VISIBLE
    }
}
