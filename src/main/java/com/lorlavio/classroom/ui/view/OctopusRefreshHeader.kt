/*
 * A pull-to-refresh header for SmartRefreshLayout that shows a small looping Lottie animation next
 * to a status label. The refresh layout drives it through onStateChanged. That method records the
 * new state, swaps in the text for that state, and starts, restarts or stops the animation.
 * onFinish shows the finish text and returns 500, which the layout takes as the delay in
 * milliseconds before it closes the header. The four text setters replace a state's text, and the
 * first three also update the label at once when that state is current.
 */
package com.lorlavio.classroom.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.extension.dp2px
import com.lorlavio.classroom.utils.getDp
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 章鱼主题刷新Header
 * - 带Lottie动画和可自定义的状态文本
 */
class OctopusRefreshHeader @JvmOverloads constructor(val mContext: Context?, val attrs: AttributeSet? = null) :
    SimpleComponent(mContext, attrs, 0), RefreshHeader {
    /**
     * Added to the container at 20 dp by 20 dp, to the left of the status label.
     */
    private val animationView: LottieAnimationView = LottieAnimationView(mContext)
    private val tvStatus: TextView = TextView(mContext)
    private val tvLastUpdate: TextView = TextView(mContext)

    /**
     * Set to the current wall-clock time each time the Refreshing state begins.
     */
    private var lastUpdateTime: Long = 0

    /**
     * Each text is read from a string resource, or is null when no context is given; the setters
     * below replace it.
     */
    private var pullDownText: String? = mContext?.getString(R.string.pull_to_refresh)
    private var releaseToRefreshText: String? = mContext?.getString(R.string.release_to_refresh)
    private var refreshingText: String? = mContext?.getString(R.string.refreshing)
    private var refreshFinishText: String? = mContext?.getString(R.string.refresh_finish)

    /**
     * Holds the last state passed to onStateChanged, so that a setter knows whether its text is
     * the one now on screen.
     */
    private var currentState: RefreshState = RefreshState.None

    init {
        // 设置章鱼动画
        animationView.setAnimation("lottie/gray_octopus.json")
        // Looping keeps the octopus moving while the user holds the pull and through the refresh,
        // until the RefreshFinish or None state stops it.
        animationView.loop(true)

        val statusParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Leaves a 12 dp gap between the animation and the text.
        statusParams.leftMargin = dp2px(12f)
        statusParams.gravity = Gravity.CENTER_HORIZONTAL
        // The 12 dp top and bottom padding plus the 20 dp animation set the header's height, and
        // center gravity keeps the icon and label in the middle.
        val container = LinearLayout(context).apply {
            setPadding(0, dp2px(12f), 0, dp2px(12f))
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            layoutParams = RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            addView(
                animationView,
                RelativeLayout.LayoutParams(20.getDp(), 20.getDp())
            )
            addView(tvStatus, statusParams)

            tvStatus.apply {
                setTextColor(Color.GRAY)
                textSize = 12f
                // Placeholder text that the first PullDownToRefresh state replaces with
                // pullDownText.
                text = "下拉刷新"
            }

        }

        addView(container)
    }

    fun setPullDownText(text: String) {
        pullDownText = text
        if (currentState == RefreshState.PullDownToRefresh) {
            tvStatus.text = text
        }
    }

    fun setReleaseText(text: String) {
        releaseToRefreshText = text
        if (currentState == RefreshState.ReleaseToRefresh) {
            tvStatus.text = text
        }
    }

    fun setRefreshingText(text: String) {
        refreshingText = text
        if (currentState == RefreshState.Refreshing) {
            tvStatus.text = text
        }
    }

    /**
     * There is no immediate update here, because the finish text appears only in onFinish or in
     * the RefreshFinish and None states.
     */
    fun setRefreshFinishText(text: String) {
        refreshFinishText = text
    }

    private fun updateTimeText() {
        // Formats the time as hours and minutes, e.g. 14:05.
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        tvLastUpdate.text = "最后更新: ${sdf.format(Date(lastUpdateTime))}"
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        if (success) {
            tvStatus.text = refreshFinishText
        } else {
            tvStatus.text = refreshFinishText
        }

        // The finish text stays visible for these 500 ms before the header closes.
        return 500 // 返回延迟时间
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        currentState = newState

        when (newState) {
            RefreshState.PullDownToRefresh -> {
                tvStatus.visibility = View.VISIBLE
                tvStatus.text = pullDownText
                // Resets the speed to normal and starts the looping animation at the start of each
                // pull.
                animationView.setSpeed(1.0f)
                animationView.playAnimation()
            }

            RefreshState.ReleaseToRefresh -> {
                tvStatus.text = releaseToRefreshText
                animationView.setSpeed(1.0f)
            }

            RefreshState.Refreshing -> {
                tvStatus.text = refreshingText
                lastUpdateTime = System.currentTimeMillis()
                // Rewinds to the first frame so that every refresh plays from the start.
                animationView.setProgress(0f)
                animationView.playAnimation()
            }

            // The finished and idle states both show the finish text and halt the animation.
            RefreshState.RefreshFinish, RefreshState.None -> {
                tvStatus.text = refreshFinishText
                animationView.pauseAnimation()
                animationView.cancelAnimation()
            }

            else -> {

            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the looping animation once the header leaves the window, so it does not keep
        // running off-screen.
        animationView.cancelAnimation()
    }
}
