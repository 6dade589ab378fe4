/*
 * Keeps one floating player widget in a singleton and moves the same view between activities by
 * adding it to each activity's decor view. The first attach inflates the layout, caches its child
 * views, starts the cover animator, wires taps through the long-press drag helper and sets a start
 * position near the bottom-right corner. Later attaches only re-parent it, so its position and
 * display state carry over. The update methods switch one shared slot between the audio name and
 * the stop-time row, and ensureInSafeArea and animateEnter work on the current margins. exit drops
 * all state so the next attach builds a fresh view, while close only detaches it.
 */
package com.lorlavio.classroom.refactor.utils.float_

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.ViewCompat
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.extension.makeInVisible
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.setStopTime
import com.lorlavio.classroom.utils.ImageLoader
import de.hdodenhof.circleimageview.CircleImageView

/**
 * 悬浮球管理器
 * - 负责创建和管理悬浮球视图
 * - 提供启动停止动画功能
 */
object FloatManager {
    /**
     * One view shared by all activities: null until the first attach and again after exit, and
     * most methods do nothing while it is null.
     */
    private var floatView: View? = null
    private var coverView: CircleImageView? = null
    private var playPauseView: AppCompatImageView? = null
    private var audioNameView: AppCompatTextView? = null
    private var llStopTime: LinearLayoutCompat? = null
    private var tvStopTime: AppCompatTextView? = null
    private var closeView: AppCompatImageView? = null
    /**
     * Set once the start position has been written, so re-attaching to another activity keeps the
     * current position; only exit clears it.
     */
    private var hasInitPos: Boolean = false
    /**
     * Each animateEnter call increments this value, and a pending slide runs only if its captured
     * value still matches, so only the latest request takes effect.
     */
    private var enterAnimToken = 0
    /**
     * Receives 0 for the close icon, 1 for the cover, name or stop-time row, and 2 for the
     * play/pause icon.
     */
    var onFloatClick: ((Int) -> Unit)? = null

    fun attach(activity: Activity) {
        val root = activity.window.decorView as ViewGroup
        // The view is built only once; later calls go straight to re-parenting it.
        if (floatView == null) {
            // 创建悬浮球
            floatView =
                LayoutInflater.from(activity).inflate(R.layout.floating_button_layout, root, false)
            // 查找组件
            coverView = floatView!!.findViewById(R.id.img_cover)
            playPauseView = floatView!!.findViewById(R.id.img_play_pause)
            audioNameView = floatView!!.findViewById(R.id.tv_audio_name)
            llStopTime = floatView!!.findViewById(R.id.ll_stop_time)
            tvStopTime = floatView!!.findViewById(R.id.tv_stop_time)
            closeView = floatView!!.findViewById(R.id.img_close)
            // 启动动画
            coverView?.let {
                // The cover is passed to DiskAnimator and play is called as soon as the view is
                // created; setPlaying later switches it between play and pause.
                DiskAnimator.bind(it)
                DiskAnimator.play()
            }
            // 绑定点击事件
            bindListener(activity)
            // 显示悬浮球
            show()
        }
        // 添加到根布局
        (floatView?.parent as? ViewGroup)?.removeView(floatView)
        // A view can have only one parent, so it is first removed from the previous activity's
        // root, otherwise addView throws IllegalStateException.
        root.addView(floatView)
        // 设置初始位置为右下角（距底部额外留出 100dp）
        floatView?.let { v ->
            if (!hasInitPos) {
                // Width and height are zero before layout, so when the view is not measured yet or
                // has a layout pending, the corner position is computed in a one-shot layout
                // listener.
                if (!ViewCompat.isLaidOut(v) || v.isLayoutRequested) {
                    v.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View?, left: Int, top: Int, right: Int, bottom: Int,
                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                        ) {
                            // Removed first so that the layout triggered by setting layoutParams
                            // below does not run this code again.
                            view?.removeOnLayoutChangeListener(this)
                            // Checked again because a second attach before layout registers
                            // another listener, and only the first one to fire may write the
                            // position.
                            if (!hasInitPos) {
                                hasInitPos = true
                                val startParams = v.layoutParams as ViewGroup.MarginLayoutParams
                                val pad = SafeAreaHelper.getBarsOnly(activity)
                                val root = activity.resources.displayMetrics
                                val bottomGapPx = (100 * activity.resources.displayMetrics.density).toInt()
                                // Example: a 1080x2340 display at density 3, a 150px view, right
                                // inset 0, bottom inset 126 and a 300px gap give left 930 and top
                                // 2340-150-126-300 = 1764.
                                val left = root.widthPixels - v.width - pad.right
                                val top = root.heightPixels - v.height - pad.bottom - bottomGapPx
                                startParams.leftMargin = left
                                startParams.topMargin = top
                                // Reassigning layoutParams requests layout so that the new margins
                                // are applied.
                                v.layoutParams = startParams
                            }
                        }
                    })
                } else if (!hasInitPos) {
                    // 已布局/为避免重复计算
                    hasInitPos = true
                    // Same calculation as in the listener, run immediately because the view
                    // already has its size.
                    val startParams = v.layoutParams as ViewGroup.MarginLayoutParams
                    val pad = SafeAreaHelper.getBarsOnly(activity)
                    val root = activity.resources.displayMetrics
                    val bottomGapPx = (100 * activity.resources.displayMetrics.density).toInt()
                    val left = root.widthPixels - v.width - pad.right
                    val top = root.heightPixels - v.height - pad.bottom - bottomGapPx
                    startParams.leftMargin = left
                    startParams.topMargin = top
                    v.layoutParams = startParams
                }
            }
        }
    }

    /**
     * 绑定基本事件
     */
    private fun bindListener(activity: Activity) {
        // 绑定长按拖动事件
        FloatLongPressDragHelper.enable(
            floatView!!,
            activity,
            260L,
            listOfNotNull(
                coverView,
                audioNameView,
                llStopTime,
                playPauseView,
                closeView
            ),
            { view ->
                when (view.id) {
                    // Taps on the listed children are mapped by view id to onFloatClick codes, and
                    // ids not listed here are ignored.
                    R.id.img_close -> {
                        onFloatClick?.invoke(0)
                    }

                    R.id.img_cover, R.id.tv_audio_name, R.id.ll_stop_time -> {
                        onFloatClick?.invoke(1)
                    }

                    R.id.img_play_pause -> {
                        onFloatClick?.invoke(2)
                    }
                }
            }
        )
    }

    /**
     * 更新播放状态
     */
    fun setPlaying(playing: Boolean) {
        // The icon shows pause while playing and play while paused, and the cover animator follows
        // the same state.
        playPauseView?.let { renderPlayState(it, playing) }
        if (playing) DiskAnimator.play() else DiskAnimator.pause()
    }

    /**
     * 更新封面图片
     */
    fun updateCover(albumCover: String, context: Context) {
        // Does nothing before attach or after exit, and ic_audio_def is passed to ImageLoader as
        // the default image.
        coverView?.let { v ->
            ImageLoader.loadCircle(context, albumCover, v, R.drawable.ic_audio_def)
        }
    }

    /**
     * 更新音频名称
     */
    fun updateAudioName(audioName: String, update: Boolean = true) {
        // When update is false the call has no effect; otherwise the name takes the shared slot
        // from the stop-time row.
        if (update) {
            audioNameView?.text = audioName
            audioNameView?.makeVisible()
            llStopTime?.makeInVisible()
        }
    }

    /**
     * 更新关机时间
     */
    fun updateStopTime(remainingTime: Int) {
        // The name and the stop-time row share one slot, so showing one hides the other until
        // updateAudioName switches them back.
        audioNameView?.makeInVisible()
        tvStopTime?.setStopTime(remainingTime)
        llStopTime?.makeVisible()
    }

    /**
     * 更新关机次数
     */
    fun updateStopNum(num: Int) {
        audioNameView?.makeInVisible()
        // Counts 0 and 1 both show 本首, and any other count shows the number before 首, for example
        // 3 gives 3首.
        tvStopTime?.text = "${num.takeIf { it != 1 && it != 0 } ?: "本"}首"
        llStopTime?.makeVisible()
    }

    private fun renderPlayState(btn: AppCompatImageView, playing: Boolean) {
        if (playing) {
            btn.setImageResource(R.drawable.ic_white_pause)
        } else {
            btn.setImageResource(R.drawable.ic_white_play)
        }
    }

    /**
     * 根据安全区约束并确保在页面内
     */
    fun ensureInSafeArea(activity: Activity) {
        // Clamps the current margins inside the bar and cutout insets. The view must fit between
        // those insets, because coerceIn throws when the upper bound is below the lower bound.
        floatView?.let { v ->
            val p = v.layoutParams as ViewGroup.MarginLayoutParams
            val pad = SafeAreaHelper.getBarsOnly(activity)
            val root = activity.resources.displayMetrics
            // With a width of 1080, zero side insets and a 150px view, leftMargin is kept within
            // 0..930, so 1000 becomes 930.
            p.leftMargin = p.leftMargin.coerceIn(pad.left, root.widthPixels - pad.right - v.width)
            p.topMargin = p.topMargin.coerceIn(pad.top, root.heightPixels - pad.bottom - v.height)
            v.layoutParams = p
        }
    }

    /**
     * Slides the view in horizontally from the screen edge nearer its centre and ends at its
     * margin position.
     */
    fun animateEnter(activity: Activity, duration: Long = 500L) {
        val v = floatView ?: return
        val token = ++enterAnimToken

        // 取消旧动画
        v.animate().cancel()

        // 重置偏移，防止残留
        v.translationX = 0f

        // 如果还未布局，等到布局后再执行（保证 v.width 是正确值）
        val performAnim = performAnim@{
            if (token != enterAnimToken) return@performAnim // 可能被新调用覆盖
            val screenWidth = activity.resources.displayMetrics.widthPixels
            val offset = dp(activity, 12f) // 隐藏时额外的间距
            val centerX = v.x + v.width / 2f
            // If the centre is left of mid-screen, the view enters from the left edge, otherwise
            // from the right.
            val fromLeft = centerX < screenWidth / 2f

            // 用 ViewPropertyAnimator 做相对位移入场
            if (fromLeft) {
                // Puts the right edge offset pixels past the left screen edge: x 20, width 150 and
                // offset 36 give -206, so the right edge starts at -36.
                val outX = -(v.x + v.width + offset)
                v.translationX = outX
            } else {
                // Puts the left edge offset pixels past the right edge: screen 1080, x 900 and
                // offset 36 give 216, so the view starts at 1116.
                val outX = screenWidth.toFloat() - v.x + offset
                v.translationX = outX
            }

            // Translation returns to 0, so the view ends exactly at its margin position, slowing
            // down near the end.
            v.animate()
                .translationX(0f)
                .setDuration(duration)
                .setInterpolator(DecelerateInterpolator())
                .start()
        }

        // 如果布局已经可用，直接执行；否则监听 layout 完成后执行
        if (ViewCompat.isLaidOut(v) && !v.isLayoutRequested) {
            // Before layout, x and width are not final, so the slide waits for the next layout
            // pass.
            performAnim()
        } else {
            v.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View?, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // One-shot: removed before running so that later layouts do not start the
                    // slide again.
                    view?.removeOnLayoutChangeListener(this)
                    // 只有在 token 还匹配时才执行（避免旧回调在切换后被调用）
                    if (token == enterAnimToken) performAnim()
                }
            })
        }
    }

    // 立即消失
    fun close() {
        // Unlike exit, this keeps the view and all references, so a later attach re-adds it with
        // the same position and state. Resetting translation stops a cancelled slide from leaving
        // it offscreen.
        val v = floatView ?: return
        v.animate().cancel()
        v.translationX = 0f
        (v.parent as? ViewGroup)?.removeView(v)
    }

    /** 完全隐藏悬浮球 */
    fun exit() {
        // Detaches the view and clears every cached view, the position flag, the token and the
        // click callback. After this, isCreated is false, the next attach inflates and places a
        // new view, and callers must set onFloatClick again.
        floatView?.let { v ->
            v.animate().cancel()
            v.clearAnimation()
            v.translationX = 0f
            (v.parent as? ViewGroup)?.removeView(v)
        }
        floatView = null
        coverView = null
        playPauseView = null
        audioNameView = null
        llStopTime = null
        tvStopTime = null
        closeView = null
        hasInitPos = false
        enterAnimToken = 0
        onFloatClick = null
    }

    /** 隐藏悬浮球 */
    fun hide() {
        // GONE also takes the view out of layout, but it stays attached, so isAttached still
        // returns true.
        floatView?.visibility = View.GONE
    }

    /** 显示悬浮球 */
    fun show() {
        floatView?.visibility = View.VISIBLE
    }

    /** 是否仍挂在父容器上 */
    fun isAttached(): Boolean = floatView?.parent != null

    /**
     * True from the first attach until exit, whether or not the view is currently attached or
     * visible.
     */
    fun isCreated(): Boolean = floatView != null

    /**
     * Converts dp to pixels by truncation, so 12dp at density 3 is 36.
     */
    private fun dp(activity: Activity, dp: Float): Int =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            activity.resources.displayMetrics
        ).toInt()
}
