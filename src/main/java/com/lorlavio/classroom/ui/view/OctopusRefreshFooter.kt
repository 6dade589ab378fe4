/*
 * Builds a load-more footer for the refresh layout from a horizontal row holding a small looping
 * Lottie animation and a status label. onStateChanged maps each footer state to its text and
 * animation speed. Once no-more-data is set, every state change shows only the no-more-data text.
 * setNoMoreData acts only when the flag changes: it hides and cancels the animation when the flag
 * turns on, and shows and replays it when the flag turns off. onFinish shows the success or
 * failure text and asks for a 500 ms hold.
 */
package com.lorlavio.classroom.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.refactor.core.extension.dp2px
import com.lorlavio.classroom.utils.getDp
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// 章鱼Lottie刷新尾
class OctopusRefreshFooter @JvmOverloads constructor(val mContext: Context?, val attrs: AttributeSet? = null) :
    SimpleComponent(mContext, attrs, 0),
    RefreshFooter {

    // 可配置文本（暴露给外部）
    var pullToLoadText = "上拉加载更多"
    var releaseToLoadText = "释放立即刷新"
    var loadingText = "正在加载中..."
    var loadSuccessText = "加载完成"
    var loadFailedText = "加载失败"
    /**
     * Like the other texts here, this is read when the state or flag changes, so a new value shows
     * from the next such change on.
     */
    var noMoreDataText = "-我们是有底线的-"

    /** UI 组件 */
    private val animationView: LottieAnimationView = LottieAnimationView(mContext)
    private val tvStatus: TextView = TextView(mContext)
    private val tvLastUpdate: TextView = TextView(mContext)

    /** 是否已全部加载完毕 */
    private var mNoMoreData = false

    /** 记录最后刷新时间 */
    private var lastUpdateTime: Long = 0

    /** 当前状态 */
    private var currentState: RefreshState = RefreshState.None

    init {
        // Lottie容器 - 横向,居中
        val container = LinearLayout(context).apply {
            setPadding(0, dp2px(12f), 0, dp2px(12f));
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // Lottie动画视图
        animationView.apply {
            setAnimation("lottie/gray_octopus.json")
            loop(true) // 设置循环动画
            layoutParams = RelativeLayout.LayoutParams(
                getDp(20),
                getDp(20)
            )
        }
        // Added without explicit params, so the 20 dp size set just above applies.
        container.addView(animationView)

        // 状态文字样式
        val textParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            leftMargin = dp2px(12f)
        }

        // 状态文本样式（可进一步配置）
        tvStatus.setTextColor(Color.GRAY)
        tvStatus.textSize = 12f
        tvStatus.layoutParams = textParams
        container.addView(tvStatus)


        // 添加到主容器
        addView(container)

        // 初始默认文字状态
        resetNormalState()
    }

    /**
     * Shows the text for the current no-more-data flag and pauses the animation. This runs at
     * construction and on every return to None while more data is possible.
     */
    private fun resetNormalState() {
        tvStatus.text = if (mNoMoreData) noMoreDataText else pullToLoadText
        animationView.pauseAnimation()
    }

    // 当刷新状态改变
    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        currentState = newState
        LogUtils.e("FooterState: $newState")

        // Once no more data is set, the state itself is ignored and only the no-more-data text is
        // shown.
        if (mNoMoreData) {
            tvStatus.text = noMoreDataText
            animationView.playAnimation()
            return
        }

        when (newState) {
            RefreshState.PullUpToLoad -> {
                tvStatus.text = pullToLoadText
                // Speed rises from 0.5 while pulling to 1.5 past the release point and settles at
                // 1.0 while loading.
                animationView.speed = 0.5f
                animationView.playAnimation()
            }

            RefreshState.ReleaseToLoad -> {
                tvStatus.text = releaseToLoadText
                // Only the speed changes here; playback continues from the PullUpToLoad state.
                animationView.speed = 1.5f
            }

            RefreshState.Loading -> {
                tvStatus.text = loadingText
                animationView.speed = 1.0f
                animationView.playAnimation()
            }

            RefreshState.LoadFinish -> {
                // Records the finish time and jumps the animation back to its first frame; the
                // label text for this phase is set by onFinish.
                lastUpdateTime = System.currentTimeMillis()
                animationView.progress = 0.0f
            }

            RefreshState.None -> resetNormalState()
            else -> {}
        }
    }

    // 刷新完成后的处理（外部回调时）
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        tvStatus.text = if (success) loadSuccessText else loadFailedText
        return 500 //动画持续时间
    }

    // 标记是否没有更多数据
    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        // Repeated calls with an unchanged flag leave the label and animation untouched.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData
            tvStatus.text = if (noMoreData) noMoreDataText else pullToLoadText

            if (noMoreData) {
                animationView.visibility = View.GONE
                animationView.cancelAnimation()
            } else {
                animationView.visibility = View.VISIBLE
                animationView.playAnimation()
            }
        }
        // Reports to the layout that this footer displays the no-more-data state itself, whatever
        // the flag.
        return true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animationView.cancelAnimation()
    }

    private fun getLastUpdateText(): String {
        // Chinese characters are not pattern letters, so they are copied literally and only HH:mm
        // is replaced by the time.
        val format = SimpleDateFormat("最后更新 HH:mm", Locale.CHINA)
        return format.format(Date(lastUpdateTime))
    }
}
