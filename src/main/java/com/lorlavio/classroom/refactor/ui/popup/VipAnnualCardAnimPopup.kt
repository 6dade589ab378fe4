/*
 * Shows a centered popup that plays PAG card animations and reveals a countdown row, in one of two
 * modes. Layout sizes are computed from the screen before any animation starts, and the same
 * calculation also supplies the popup width to the base class. In DEFAULT mode an enter animation
 * plays once and then hands off to an endless loop, with the countdown fading in after a delay. In
 * EXIT mode the exit loop and the countdown start at once, and an underlined exit link appears.
 * Every listener, posted runnable and countdown observer set up in initView is released in
 * onDismiss.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context
import android.graphics.Paint
import android.view.animation.OvershootInterpolator
import com.angcyo.dsladapter.invisible
import com.angcyo.dsladapter.visible
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.PopupVipAnnualCardAnimBinding
import com.lorlavio.classroom.refactor.core.base.BaseCenterPopupView
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.setHeight
import com.lorlavio.classroom.refactor.core.extension.setMargin
import com.lorlavio.classroom.refactor.core.extension.setWidth
import com.lorlavio.classroom.utils.VipAnnualCardCountdownManager
import com.lorlavio.classroom.utils.bindVipAnnualCardCountdown
import com.lorlavio.classroom.utils.isTablet
import org.libpag.PAGView

class VipAnnualCardAnimPopup(
    context: Context,
    private val mode: VipAnnualCardAnimMode = VipAnnualCardAnimMode.DEFAULT,
) : BaseCenterPopupView<PopupVipAnnualCardAnimBinding>(context) {

    companion object {
        /**
         * The width-to-height aspect ratio of the animation, used with integer division to derive
         * one dimension from the other.
         */
        private const val ANIM_RATIO_WIDTH = 367
        private const val ANIM_RATIO_HEIGHT = 500
        private const val ANIM_ENTER = "assets://pag/vip_annual_card_enter.pag"
        private const val ANIM_LOOP =
            "assets://pag/vip_annual_card_loop1.pag"
        private const val ANIM_EXIT_LOOP =
            "assets://pag/vip_annual_card_expire_loop2.pag"
    }

    private data class PopupLayoutSize(
        val popupWidth: Int,
        val animWidth: Int,
        val animHeight: Int,
    )

    /**
     * Holds the single listener now attached to pagView, so it can be detached before another path
     * plays or on dismiss and a stale enter listener cannot switch to the loop later.
     */
    private var activeListener: PAGView.PAGViewListener? = null

    /** Popup dismiss callback. */
    var onPopupDismiss: () -> Unit = {}

    /** Exit callback when tvExit is clicked (EXIT mode). */
    var needExitVipFragment: () -> Unit = {}

    /** Content click callback. */
    var onContentClick: () -> Unit = {}

    override fun getLayoutId(): Int = R.layout.popup_vip_annual_card_anim

    /**
     * Sizing runs first so the containers have their final size before playback. The countdown row
     * is hidden before startAnimation, which in EXIT mode shows it immediately.
     */
    override fun initView() {
        applyPopupLayout()
        mBinding.pagView.scaleMode =
            3 // 区别：Crop 裁剪；LetterBox 黑边留白；Stretch 强行拉伸；None 原尺寸不缩放
        prepareCountdownView()
        if (mode == VipAnnualCardAnimMode.DEFAULT) {
            scheduleDefaultCountdownShow()
        }

        mBinding.clAnimContainer.click {
            dismiss()
            onContentClick?.invoke()
        }

        mBinding.llCountDown.click {
            dismiss()
            onContentClick?.invoke()
        }

        mBinding.ivClose.click {
            dismiss()
        }

        mBinding.tvExit.paintFlags = mBinding.tvExit.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // The exit link exists only in EXIT mode, so needExitVipFragment can fire only there.
        mBinding.tvExit.visible(mode == VipAnnualCardAnimMode.EXIT)
        mBinding.tvExit.click {
            dismiss()
            needExitVipFragment()
        }

        startAnimation()
    }

    /**
     * Teardown undoes initView: it detaches the listener, cancels any pending countdown reveal,
     * stops playback and unregisters the countdown text view before the caller's callback runs.
     */
    override fun onDismiss() {
        super.onDismiss()
        activeListener?.let { mBinding.pagView.removeListener(it) }
        activeListener = null
        mBinding.tvCountDown.removeCallbacks(countdownShowRunnable)
        mBinding.pagView.stop()
        VipAnnualCardCountdownManager.removeObserver(mBinding.tvCountDown)
        onPopupDismiss?.invoke()
    }

    override fun getMaxWidth(): Int =
        resources.getDimensionPixelSize(R.dimen.dp_375)

    /**
     * Recomputed on every call from the current display metrics, so it matches what
     * applyPopupLayout applied only while the screen size is unchanged.
     */
    override fun getPopupWidth(): Int = calculatePopupLayoutSize().popupWidth

    private fun applyPopupLayout() {
        val layoutSize = calculatePopupLayoutSize()
        mBinding.clPopupContent.setWidth(layoutSize.popupWidth)
        mBinding.clAnimContainer.setWidth(layoutSize.animWidth)
        mBinding.clAnimContainer.setHeight(layoutSize.animHeight)
        // The margins scale with the animation box. For example, 367×500 gives a top margin of 30
        // (30.8 truncated) and a bottom margin of 49.
        mBinding.llCountDown.setMargin(
            top = (layoutSize.animWidth * 0.084f).toInt(),
            bottom = (layoutSize.animHeight * 0.098f).toInt()
        )
    }

    /**
     * Available space is the screen minus paddings, borders and margins, clamped to zero. Width is
     * chosen first and height follows from the ratio, so the box keeps its proportions. For
     * example, on a phone with availableHeight 500 and a wider availableWidth, widthFromHeight is
     * 500*367/500 = 367 and the height comes back as 500, before the dimension caps apply.
     */
    private fun calculatePopupLayoutSize(): PopupLayoutSize {
        val displayMetrics = resources.displayMetrics
        val contentHorizontalPadding = resources.getDimensionPixelSize(R.dimen.dp_12) * 2
        val contentBorderWidth = resources.getDimensionPixelSize(R.dimen.dp_4) * 2
        val popupVerticalMargin = resources.getDimensionPixelSize(R.dimen.dp_32)
        val contentVerticalPadding = resources.getDimensionPixelSize(R.dimen.dp_24) * 2
        val contentBorderHeight = resources.getDimensionPixelSize(R.dimen.dp_4)
        val maxAnimWidth = resources.getDimensionPixelSize(R.dimen.dp_367)
        val maxAnimHeight = resources.getDimensionPixelSize(R.dimen.dp_500)

        val availableWidth =
            (displayMetrics.widthPixels - contentHorizontalPadding - contentBorderWidth).coerceAtLeast(
                0
            )
        val availableHeight =
            (displayMetrics.heightPixels - contentVerticalPadding - popupVerticalMargin - contentBorderHeight).coerceAtLeast(
                0
            )

        // Tablets are limited only by width. Phones also take the width that a full-height box
        // would need, so a tall card cannot overflow vertically.
        val animWidth = if (context.isTablet()) {
            minOf(availableWidth, maxAnimWidth)
        } else {
            val widthFromHeight = availableHeight * ANIM_RATIO_WIDTH / ANIM_RATIO_HEIGHT
            minOf(availableWidth, widthFromHeight)
        }.coerceAtLeast(0).coerceAtMost(maxAnimWidth)
        // A zero width yields zero height directly.
        val animHeight = if (animWidth == 0) {
            0
        } else {
            animWidth * ANIM_RATIO_HEIGHT / ANIM_RATIO_WIDTH
        }

        // The border width is added back for the outer popup, which is then capped by getMaxWidth.
        return PopupLayoutSize(
            popupWidth = (animWidth + contentBorderWidth).coerceAtMost(maxWidth),
            animWidth = animWidth,
            animHeight = animHeight.coerceAtMost(maxAnimHeight),
        )
    }

    /**
     * Any other mode leaves the animation view idle.
     */
    private fun startAnimation() {
        when (mode) {
            // 先播入场动画一次，再切换到循环动画
            VipAnnualCardAnimMode.DEFAULT -> playEnterThenLoop()

            // 直接播放循环动画，并显示倒计时
            VipAnnualCardAnimMode.EXIT -> {
                showCountdownWithAnim()
                playLoopAnimation(ANIM_EXIT_LOOP)
            }

            else -> {}
        }

    }

    /** 先播一次入场动画，完成后自动切换到循环动画 */
    private fun playEnterThenLoop() {
        // enter 只播 1 次，然后再直接切入 loop
        mBinding.pagView.repeatCount = 1

        val result = mBinding.pagView.setPath(ANIM_ENTER)
        // If the enter file fails to load, it falls back to the plain loop, so the card still
        // animates.
        if (!result) {
            LogUtils.w("VipAnnualCardAnimPopup", "无法加载 PAG 动画: $ANIM_ENTER")
            playLoopAnimation(ANIM_LOOP)
            return
        }

        // Drops any earlier listener so that only one end callback can ever trigger the switch.
        activeListener?.let { mBinding.pagView.removeListener(it) }

        val listener = object : PAGView.PAGViewListener {
            override fun onAnimationStart(view: PAGView) {}

            override fun onAnimationEnd(view: PAGView) {
                // The switch is posted rather than done inside the PAG callback. It is skipped if
                // the popup has already closed.
                view.post {
                    if (isShow()) {
                        playLoopAnimation(ANIM_LOOP)
                    }
                }
            }

            override fun onAnimationUpdate(view: PAGView) {}
            override fun onAnimationCancel(view: PAGView) {}
            override fun onAnimationRepeat(view: PAGView) {}
        }

        mBinding.pagView.addListener(listener)
        activeListener = listener
        mBinding.pagView.play()
    }

    /** 停止当前动画，并无限循环播放指定路径的动画 */
    private fun playLoopAnimation(path: String) {
        // Detaching and clearing the listener first stops the enter animation's end callback from
        // firing as this one stops. Play is still called when loading fails.
        activeListener?.let { mBinding.pagView.removeListener(it) }
        activeListener = null
        mBinding.pagView.stop()

        mBinding.pagView.repeatCount = 0
        val result = mBinding.pagView.setPath(path)
        if (!result) {
            LogUtils.w("VipAnnualCardAnimPopup", "无法加载 PAG 动画: $path")
        }
        mBinding.pagView.play()
    }

    private fun prepareCountdownView() {
        // Cancels a reveal left over from a previous setup before binding the text view to the
        // shared countdown.
        mBinding.tvCountDown.removeCallbacks(countdownShowRunnable)
        mBinding.llCountDown.invisible()
        mBinding.tvCountDown.bindVipAnnualCardCountdown()
    }

    private fun scheduleDefaultCountdownShow() {
        // Removing first keeps at most one delayed reveal pending.
        mBinding.tvCountDown.removeCallbacks(countdownShowRunnable)
        mBinding.tvCountDown.postDelayed(countdownShowRunnable, 500L)
    }

    private val countdownShowRunnable = Runnable {
        // The delay can outlast the popup, so the reveal is dropped when it is no longer shown.
        if (!isShow) return@Runnable
        showCountdownWithAnim()
    }

    private fun showCountdownWithAnim() {
        // Starts transparent, shifted down by dp_12 and at 92% scale, then settles to rest over
        // 320 ms with a slight overshoot.
        val offsetY = resources.getDimensionPixelSize(R.dimen.dp_12).toFloat()
        mBinding.llCountDown.visible()
        mBinding.llCountDown.alpha = 0f
        mBinding.llCountDown.translationY = offsetY
        mBinding.llCountDown.scaleX = 0.92f
        mBinding.llCountDown.scaleY = 0.92f
        mBinding.llCountDown.animate()
            .alpha(1f)
            .translationY(0f)
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(320L)
            .setInterpolator(OvershootInterpolator(0.75f))
            .start()
    }
}

/**
 * Creates the popup, applies the caller's configuration block before showT is called, and then
 * shows it. A back press dismisses the popup, and it is destroyed on dismiss.
 */
fun showVipAnnualCardAnimPopup(
    context: Context,
    mode: VipAnnualCardAnimMode = VipAnnualCardAnimMode.DEFAULT,
    popup: VipAnnualCardAnimPopup.() -> Unit = {}
): VipAnnualCardAnimPopup {
    return VipAnnualCardAnimPopup(context, mode).apply(popup)
        .also {
            it.showT(
                false,
                isDismissOnBackPressed = true,
                isDestroyOnDismiss = true,
            )
        }
}
