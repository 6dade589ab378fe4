/*
 * Shows a floating, enlarged copy of a cropped bitmap over the screen spot it was cut from. It
 * uses an orange style with an audio animation when eventType is 10, and a blue style with an edit
 * icon otherwise. The singleton keeps one PopupWindow and one ExoPlayer at a time: showCropPopup
 * first dismisses any earlier popup, then builds a new player. For audio it plays mediaUrl and
 * closes itself when playback ends. Dismissal stops and releases the player and clears both caller
 * callbacks.
 */
package com.lorlavio.classroom.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewTreeObserver
import android.widget.PopupWindow

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.refactor.utils.BitmapUtils
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.lihang.ShadowLayout
import com.makeramen.roundedimageview.RoundedImageView

object CropImagePopup {

    /**
     * Set when a popup is shown and nulled by dismissPopup; isPopupShowing and the next
     * showCropPopup read it to find the current popup.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Rebuilt on every showCropPopup and released by resetPlayerState, so a new player is needed
     * after each dismiss.
     */
    private var exoPlayer: ExoPlayer? = null

    /**
     * Invoked once, after the popup's first layout pass; cleared by dismissPopup.
     */
    var  onShowListener: (() -> Unit)? = null
    /**
     * Invoked only from dismissPopup, not when the window closes some other way; cleared right
     * after.
     */
    var onDismissListener: (() -> Unit)? = null

    @SuppressLint("InflateParams")
    fun showCropPopup(eventType: Int?, context: Context, cropBitmap: Bitmap, anchorView: View, cropArea: RectF, mediaUrl : String? = "") {
        try {
            // Tears down a still-open popup, which also stops its player and nulls both callbacks.
            dismissPopup() // 先关闭现有的弹窗

            // 加载弹窗布局
            val inflater = LayoutInflater.from(context)
            val popupView = inflater.inflate(R.layout.dialog_enlarged_view, null)

            // 获取布局中的 View
            val imgEnlarged = popupView.findViewById<RoundedImageView>(R.id.img_enlarged)

            val slEnlarged = popupView.findViewById<ShadowLayout>(R.id.sl_enlarged)
            val slRightTop = popupView.findViewById<ShadowLayout>(R.id.sl_right_top)
            val ivRightTop = popupView.findViewById<AppCompatImageView>(R.id.image_right_top)
            val animationView = popupView.findViewById<LottieAnimationView>(R.id.animation_view)
            animationView.setAnimation("lottie/audio_animation.json")
            val drawableAudio = ContextCompat.getDrawable(context, R.drawable.ic_point_audio) // type=10
            val drawableEdit = ContextCompat.getDrawable(context, R.drawable.ic_point_edit) // other
            val audioColor = ContextCompat.getColor(context, R.color.color_ffff8912) // audio , 橙
            val customColor = ContextCompat.getColor(context, R.color.color_FF37AEFF) // other ， 蓝

            // eventType 10 picks the orange audio look; any other value, null included, picks blue
            // with the edit icon.
            imgEnlarged.setBorderColor(if (eventType == 10) audioColor else customColor) // 图片边框
            slRightTop.setLayoutBackground(if (eventType == 10) audioColor else customColor) // 右上角
            slEnlarged.setShadowColor(if (eventType == 10) audioColor else customColor) // 阴影
            ivRightTop.setImageDrawable(if (eventType == 10) drawableAudio else drawableEdit) // 右上角

            exoPlayer = ExoPlayer.Builder(context).build()
            // Speed comes from ConfigHelper.playerSpeedFactor, and pitch stays at 1.
            exoPlayer?.playbackParameters = PlaybackParameters(ConfigHelper.playerSpeedFactor, 1f) // 倍速取自配置, 音调 1f

            if (eventType != 10) {
                slRightTop.visibility = View.VISIBLE
                ivRightTop.visibility = View.VISIBLE
            } else {
                slRightTop.visibility = View.VISIBLE
                animationView.visibility = View.VISIBLE

                // With a null mediaUrl nothing is prepared, so STATE_ENDED never arrives and the
                // popup stays until dismissPopup is called.
                mediaUrl?.let {
                    playSingleAudio(it) // 播放音频文件
                }

                exoPlayer?.addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(state: Int) {
                        when (state) {
                            // The animation starts only once the player has buffered enough to
                            // play, not when the popup appears.
                            Player.STATE_READY -> { // 3
                                animationView.playAnimation() // 播放开始后开始动画
                            }

                            Player.STATE_ENDED -> { // 4
                                // 停止动画并设置动画为中间的一帧
                                animationView.cancelAnimation()
                                val midFrame = 0.5f // 总帧数的一半
                                animationView.progress = midFrame // 设置到中间帧
                                // Closing on end makes an audio popup dismiss itself when playback
                                // finishes.
                                dismissPopup()
                            }
                        }
                    }
                })
            }

            // The crop is shown at 1.5 times its size through BitmapUtils.scaleBitmap.
            imgEnlarged.setImageBitmap(BitmapUtils.scaleBitmap(cropBitmap, 1.5f).bitmap)

            // 将矩形的左上角转换为全局坐标
            val anchorLocation = IntArray(2)
            anchorView.getLocationOnScreen(anchorLocation)

            // Crop coordinates are relative to anchorView; adding its screen origin gives screen
            // coordinates. For example, an anchor at (100, 200) and crop left/top (30, 40) give
            // (130, 240).
            val fromX = anchorLocation[0] + cropArea.left.toInt()
            // The popup is later placed getDp(10) left of and getDp(15) above this point.
            val fromY = anchorLocation[1] + cropArea.top.toInt()

            // 创建 PopupWindow
            popupWindow = PopupWindow(popupView, WRAP_CONTENT, WRAP_CONTENT, true).apply {
                // A transparent background means only the layout's own bordered, shadowed views
                // are visible.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                isOutsideTouchable = false
                isFocusable = false

                // Removing itself in the first callback makes onShowListener fire once, after the
                // popup has been measured and laid out.
                popupView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        popupView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        onShowListener?.invoke()
                        onPopupShown()
                    }
                })

                // 设置关闭监听器
                setOnDismissListener { onPopupDismissed() }

                // 显示 PopupWindow
                showAtLocation(anchorView, Gravity.NO_GRAVITY, fromX - getDp(10), fromY - getDp(15))
                popupWindow = this
            }
        } catch (e: Exception) {
            // Any failure while inflating, preparing audio or showing is only logged, and the
            // caller gets no signal.
            e.printStackTrace()
        }
    }

    internal fun onPopupShown() {
        // 弹窗显示后的额外操作
    }

    private fun onPopupDismissed() {
        // Runs on every window dismissal, including ones not made through dismissPopup.
        resetPlayerState()
    }

    fun dismissPopup() {
        // Does nothing when no popup is showing, so callbacks and player are left as they are in
        // that case.
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
            // By now the window's own dismiss listener has already stopped and released the
            // player.
            onDismissListener?.invoke()
            popupWindow = null
            resetPlayerState()
            clearListeners()
        }
    }

    /**
     * Play a single audio file
     * @param url Single audio URL
     */
    private fun playSingleAudio(url: String) {
        // Pausing and clearing first replaces whatever was queued; playWhenReady starts playback
        // as soon as prepare reaches READY.
        exoPlayer?.pause()
        exoPlayer?.clearMediaItems()
        val mediaItem = MediaItem.fromUri(Uri.parse(url))
        exoPlayer?.setMediaItem(mediaItem)
        exoPlayer?.prepare()
        exoPlayer?.playWhenReady = true
    }

    /**
     * Play audio list from URLs
     * @param audioUrls List of audio URLs
     */
    private fun playAudioList(audioUrls: List<String>?) {
        exoPlayer?.apply {
            clearMediaItems()
            audioUrls?.map { MediaItem.fromUri(Uri.parse(it)) }?.let {
                addMediaItems(it)
            }
            prepare()
            playWhenReady = true
        }
    }

    /**
     * Reset the player state, clearing all media items and stopping playback
     */
    private fun resetPlayerState() {
        exoPlayer?.stop() // 停止播放
        exoPlayer?.clearMediaItems() // 清空媒体列表
        exoPlayer?.playWhenReady = false // 防止播放准备完成后自动播放
        // A released player cannot play again; showCropPopup builds a fresh one each time.
        exoPlayer?.release() // 释放资源
    }

    fun isPopupShowing(): Boolean {
        // False before any popup is created and after dismissPopup nulls it.
        return popupWindow?.isShowing == true
    }

    private fun clearListeners() {
        // Callers must register callbacks again for the next popup.
        onDismissListener = null
        onShowListener = null
    }
}
