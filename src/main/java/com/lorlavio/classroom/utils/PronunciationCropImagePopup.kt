/*
 * Shows an enlarged copy of a cropped bitmap in a PopupWindow over the crop area of an anchor
 * view, then slides it down and closes it. showCropPopup closes any earlier popup, builds and
 * places the new one, then passes its content view to initSlideAnimation. That method waits 300
 * ms, animates the view and calls dismissPopup when the slide ends or is cancelled. The window and
 * animator live in shared fields, so one popup exists at a time and dismissPopup clears both.
 */
package com.lorlavio.classroom.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.widget.PopupWindow

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.utils.BitmapUtils
import com.google.android.exoplayer2.ExoPlayer
import com.lihang.ShadowLayout
import com.makeramen.roundedimageview.RoundedImageView

object PronunciationCropImagePopup {
    private var slideDownAnimator: ObjectAnimator? = null
    private var popupWindow: PopupWindow? = null
    private var exoPlayer: ExoPlayer? = null

    // 播放器生命周期回调
    var onExoPlayerStart: (() -> Unit)? = null
    var onExoPlayerEnded: (() -> Unit)? = null
    var onExoPlayerError: ((String) -> Unit)? = null

    // Popup 生命周期回调
    var onShowListener: (() -> Unit)? = null
    var onDismissListener: (() -> Unit)? = null

    /**
     * 在裁剪区域上方显示放大的裁剪图片弹窗，随后自动下滑关闭
     */
    fun showCropPopup(
        eventType: Int?,
        context: Context,
        cropBitmap: Bitmap,
        anchorView: View,
        cropArea: RectF,
        mediaUrl: String? = ""
    ) {
        // Closes any popup still on screen first, because popupWindow and slideDownAnimator track
        // only one; without this the older window would stay shown with nothing referencing it.
        dismissPopup()

        val inflater = LayoutInflater.from(context)
        val popupView = inflater.inflate(R.layout.dialog_enlarged_pronunciation_view, null)

        val imgEnlarged = popupView.findViewById<RoundedImageView>(R.id.img_enlarged)
        val slRightTop = popupView.findViewById<ShadowLayout>(R.id.sl_right_top)
        val ivRightTop = popupView.findViewById<AppCompatImageView>(R.id.image_right_top)
        val slEnlarged = popupView.findViewById<ShadowLayout>(R.id.sl_enlarged)
        val lottieAnimationView = popupView.findViewById<LottieAnimationView>(R.id.animation_view)
        lottieAnimationView.setAnimation("lottie/audio_animation.json")

        val audioRes = ContextCompat.getDrawable(context, R.drawable.ic_point_audio)
        val iconRes = ContextCompat.getDrawable(context, R.drawable.ic_point_edit)
        val padding = ContextCompat.getColor(context, R.color.color_ffff8912)
        val else_color = ContextCompat.getColor(context, R.color.color_FF37AEFF)

        // An eventType of exactly 10 picks color_ffff8912 with the audio icon; any other value,
        // null included, picks color_FF37AEFF with the edit icon.
        imgEnlarged.borderColor = if (eventType == 10) padding else else_color
        slRightTop.layoutBackground =
            if ((eventType == 10)) padding else else_color
        ivRightTop.setImageDrawable((if ((eventType == 10)) audioRes else iconRes))

        // 设置裁剪图像
        val result = BitmapUtils.scaleBitmap(cropBitmap, 1.5f)
        imgEnlarged.setImageBitmap(result.bitmap)

        // 计算 popup 位置
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        // Adds the crop area's offset to the anchor's screen position, truncated by toInt: an
        // anchor at (40, 200) with left 10.7 and top 30.2 gives x = 50, y = 230.
        val x = location[0] + cropArea.left.toInt()
        val y = location[1] + cropArea.top.toInt()

        // 创建 PopupWindow
        val finalPopupWindow = PopupWindow(
            popupView,
            getDp(result.width),
            getDp(result.height),
            true
        ).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = false
            isFocusable = false
        }

        popupView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removes itself first so the show callbacks fire once, on the first layout after
                // showAtLocation.
                popupView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                onShowListener?.invoke()
                onPopupShown()
            }
        })
        finalPopupWindow.setOnDismissListener {
            onDismissListener?.invoke()
        }
        // 显示弹窗（向上偏移 15dp）
        finalPopupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y - getDp(15))

        // Stored after showing so isPopupShowing and dismissPopup see the new window.
        popupWindow = finalPopupWindow
        initSlideAnimation(finalPopupWindow.contentView)
    }

    /**
     * 关闭弹窗并停止下滑动画
     */
    fun dismissPopup() {
        // Returns at once unless a popup is showing, so repeated calls from the animator listeners
        // and showCropPopup do nothing.
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
            onDismissListener?.invoke()
            popupWindow = null

            // 停止动画
            slideDownAnimator?.apply {
                // Listeners go before cancel(); otherwise cancelling would fire onAnimationCancel
                // and onAnimationEnd, each calling dismissPopup again.
                removeAllListeners()
                cancel()
            }
            slideDownAnimator = null
        }
    }

    private fun initSlideAnimation(popupView: View?) {
        // Moves the content 300 px down over 500 ms, accelerating, and closes the popup whether
        // the slide finishes or is cancelled.
        val slideDown = ObjectAnimator.ofFloat(popupView, "translationY", 0f, 300f).apply {
            duration = 500
            interpolator = AccelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    dismissPopup()
                }

                override fun onAnimationCancel(animation: Animator) {
                    dismissPopup()
                }
            })
        }
        slideDownAnimator = slideDown
        // The delayed start reads the field, not the local, so a popup dismissed within 300 ms has
        // left it null and nothing starts; a null popupView never schedules the start.
        popupView?.postDelayed({ slideDownAnimator?.start() }, 300)
    }

    fun isPopupShowing(): Boolean = popupWindow?.isShowing ?: false

    private fun onPopupDismissed() {
    }

    private fun onPopupShown() {
    }
}
