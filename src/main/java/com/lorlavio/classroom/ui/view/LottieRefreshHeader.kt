/*
 * Builds a pull-to-refresh header for the SmartRefreshLayout library from a vertical container
 * that holds a looping Lottie animation above a status label. The layout drives it through
 * onStateChanged, which records the new state, shows the text configured for that state and starts
 * or stops the animation. It also calls onFinish, which shows the finish text and asks for a 500
 * ms hold before the header closes. The text setters store the new text, and the pull, release and
 * refreshing setters also update the label at once when the header is in the matching state.
 */
package com.lorlavio.classroom.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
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

// Lottie刷新头
class LottieRefreshHeader @JvmOverloads constructor(val mContext: Context?, val attrs: AttributeSet? = null) :
    SimpleComponent(mContext, attrs, 0),
    RefreshHeader {

    private val animationView: LottieAnimationView = LottieAnimationView(mContext)
    private val tvStatus: TextView = TextView(mContext)
    private val tvLastUpdate: TextView = TextView(mContext)

    /**
     * Default state texts come from string resources and can be replaced through the setters
     * below.
     */
    private var pullDownText = mContext?.getString(R.string.pull_to_refresh)
    private var releaseToRefreshText = mContext?.getString(R.string.release_to_refresh)
    private var refreshingText = mContext?.getString(R.string.refreshing)
    private var refreshFinishText = mContext?.getString(R.string.refresh_finish)

    private var lastUpdateTime: Long = 0
    /**
     * Tracks the last state passed to onStateChanged so the setters know which text the label is
     * showing.
     */
    private var currentState: RefreshState = RefreshState.None

    fun setPullDownText(text: String) {
        pullDownText = text
        if (currentState === RefreshState.PullDownToRefresh) {
            tvStatus.text = text
        }
    }

    fun setReleaseText(text: String) {
        releaseToRefreshText = text
        if (currentState === RefreshState.ReleaseToRefresh) {
            tvStatus.text = text
        }
    }

    fun setRefreshingText(text: String) {
        refreshingText = text
        if (currentState === RefreshState.Refreshing) {
            tvStatus.text = text
        }
    }

    /**
     * Unlike the other setters, this never updates the label directly; the new text appears at the
     * next finish or idle state or onFinish call.
     */
    fun setRefreshFinishText(text: String) {
        refreshFinishText = text
    }

    init {
        // 初始化 Lottie 动画
        animationView.setAnimation("lottie/refresh_lottie.json")
        // Folder in assets from which the images referenced by the animation are loaded.
        animationView.setImageAssetsFolder("images_refresh/")
        animationView.loop(true)  // 设置循环动画
        animationView.layoutParams = RelativeLayout.LayoutParams(
            getDp(59),
            getDp(40)
        )

        // 状态文字样式
        val textParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = getDp(4)
            gravity = Gravity.CENTER_HORIZONTAL
        }

        // 主容器
        val container = LinearLayout(context).apply {
            setPadding(0, dp2px(12f), 0, dp2px(12f))
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // 添加 Lottie 动画视图
        container.addView(
            animationView, RelativeLayout.LayoutParams(
                getDp(59),
                getDp(40)
            )
        )

        // 添加状态文本
        container.addView(tvStatus, textParams)

        // 默认样式
        tvStatus.setTextColor(Color.GRAY)
        tvStatus.textSize = 12f
        // A fixed literal rather than pullDownText; the first PullDownToRefresh state replaces it.
        tvStatus.text = "下拉刷新"

        // 添加到头部
        addView(container)
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        // Stored before the label is changed so that later setter calls compare against this
        // state.
        currentState = newState
        when (newState) {
            RefreshState.PullDownToRefresh -> {
                tvStatus.visibility = VISIBLE
                tvStatus.text = pullDownText
                animationView.speed = 1f
            }

            RefreshState.ReleaseToRefresh -> {
                tvStatus.text = releaseToRefreshText
                animationView.speed = 1f
            }

            // Rewinds to the first frame and plays; because looping is on, the animation keeps
            // running until a finish or idle state stops it.
            RefreshState.Refreshing -> {
                tvStatus.text = refreshingText
                // Records when the refresh began, the time that updateTimeText formats.
                lastUpdateTime = System.currentTimeMillis()
                animationView.progress = 0.0f
                animationView.playAnimation()
            }

            // Finishing and returning to idle both show the finish text and stop the animation.
            RefreshState.RefreshFinish, RefreshState.None -> {
                tvStatus.text = refreshFinishText
                animationView.pauseAnimation()  // 停止动画
                animationView.cancelAnimation()  // 清除动画
            }

            else -> {}
        }
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // Both outcomes show the same finish text.
        if (success) {
            tvStatus.text = refreshFinishText
        } else {
            tvStatus.text = refreshFinishText
        }
        // The returned value is the number of milliseconds the layout keeps the finished header
        // shown before closing it.
        return 500 // 自定义收尾时间
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animationView.cancelAnimation()  // 确保在视图被移除时清除动画
    }

    private fun updateTimeText() {
        val format = SimpleDateFormat("HH:mm", Locale.getDefault())
        tvLastUpdate.text = "最后更新: " + format.format(Date(lastUpdateTime))
    }
}
