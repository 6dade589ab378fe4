/*
 * Keeps one floating debug button that survives across activities: attach inflates it once, moves
 * it onto the given activity's decor view with margin layout params, then clamps its position
 * inside the system bar insets after layout. The last left and top margins are shared state.
 * Dragging, snapping and clamping write them, and the next attach reads them so the button
 * reappears where it was left. A touch listener tells a tap from a drag by a 6-pixel threshold,
 * calls onDebugClick for taps, and animates a released drag to the nearer side edge. close and
 * detach only remove the view, while exit also drops the view, saved margins and callback, so the
 * next attach starts fresh.
 */
package com.lorlavio.classroom.refactor.utils.float_

import android.animation.ValueAnimator
import android.app.Activity
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.doOnLayout
import com.lorlavio.classroom.R
import kotlin.math.abs

object DebugFloatManager {

    /**
     * The single inflated button. It is kept after close or detach so the same instance is added
     * again, and only exit clears it.
     */
    private var floatView: View? = null
    /**
     * Last left margin in pixels. Null means the button was never positioned, so attach and
     * applyClamp fall back to the right edge.
     */
    private var savedLeftMargin: Int? = null
    /**
     * Last top margin in pixels. Null means the button falls back to the vertical center.
     */
    private var savedTopMargin: Int? = null

    /**
     * Invoked on a tap, meaning a touch released without crossing the drag threshold.
     */
    var onDebugClick: (() -> Unit)? = null

    /**
     * 跨 Activity 复用：首次创建一次，后续只 detach/attach 父容器。
     */
    fun attach(activity: Activity) {
        val decor = activity.window.decorView as ViewGroup

        // Inflating with decor as the parent only resolves layout attributes. attachToRoot is
        // false because the view is added below with its own params.
        if (floatView == null) {
            val inflater = LayoutInflater.from(activity)
            floatView = inflater.inflate(
                R.layout.floating_debug_tools_layout,
                decor,
                false
            )
        }

        val v = floatView!!

        // The listener captures this activity for its size and inset lookups, so it is set again
        // on every attach.
        setupDragAndClick(v, activity)

        (v.parent as? ViewGroup)?.removeView(v)

        // The button has a fixed 128x50 dp size. Before the first layout it defaults to the right
        // edge and vertical center. For example, at density 3 on a 1080x2400 decor, wPx is 384 and
        // hPx is 150, giving leftMargin 696 and topMargin (2400-150)/2 = 1125.
        val wPx = dp(activity, 128f)
        val hPx = dp(activity, 50f)

        val lp = ViewGroup.MarginLayoutParams(wPx, hPx).apply {
            val w = availableWidth(activity)
            val h = availableHeight(activity)
            leftMargin = savedLeftMargin ?: (w - wPx)
            topMargin = savedTopMargin ?: ((h - hPx) / 2)
        }

        decor.addView(v, lp)

        // Right after addView the view may not be laid out yet, so the inset-aware clamp waits for
        // layout. show undoes any earlier hide.
        applyPositionAfterLayout(activity, v)
        show()
    }

    /** 业务侧可主动收敛位置（例如外部改了安全区或尺寸） */
    fun ensureInSafeArea(activity: Activity) {
        // Re-clamps the saved position against the current insets and size. It does nothing before
        // the first attach.
        val v = floatView ?: return
        applyPositionAfterLayout(activity, v)
    }

    /**
     * 关闭：从父容器移除
     */
    fun close() {
        val v = floatView ?: return
        (v.parent as? ViewGroup)?.removeView(v)
    }

    /**
     * Unlike close, this removes the view only when it belongs to this activity's decor. Detaching
     * an old activity after another one has taken the button leaves the button in place.
     */
    fun detach(activity: Activity) {
        val v = floatView ?: return
        val decor = activity.window.decorView as? ViewGroup ?: return
        if (v.parent === decor) decor.removeView(v)
    }

    /**
     * 退出：彻底销毁
     */
    fun exit() {
        floatView?.let { v ->
            (v.parent as? ViewGroup)?.removeView(v)
        }
        floatView = null
        savedLeftMargin = null
        savedTopMargin = null
        onDebugClick = null
    }

    fun hide() {
        floatView?.visibility = View.GONE
    }

    fun show() {
        floatView?.visibility = View.VISIBLE
    }

    /**
     * True only while the view has a parent, so a hidden but added button still counts.
     */
    fun isAttached(): Boolean = floatView?.parent != null

    fun isCreated(): Boolean = floatView != null

    private fun setupDragAndClick(view: View, activity: Activity) {
        val edgeMargin = dp(activity, 0f) // 你当前是 0，想要 8dp 就这里改

        // Gesture state held by the listener: the raw touch-down point and the margins at that
        // moment, so each move is applied as an offset from the start.
        var downX = 0f
        var downY = 0f
        var left = 0
        var top = 0
        var dragging = false

        view.setOnTouchListener { v, event ->
            val params = v.layoutParams as? ViewGroup.MarginLayoutParams ?: return@setOnTouchListener false

            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    downY = event.rawY
                    left = params.leftMargin
                    top = params.topMargin
                    dragging = false
                }

                MotionEvent.ACTION_MOVE -> {
                    val dx = (event.rawX - downX).toInt()
                    val dy = (event.rawY - downY).toInt()
                    // A move over 6 pixels on either axis turns the gesture into a drag until the
                    // next down. Until then, moves are not consumed and the view stays put.
                    if (abs(dx) > 6 || abs(dy) > 6) dragging = true
                    if (!dragging) return@setOnTouchListener false

                    val safe = SafeAreaHelper.getBarsOnly(activity)
                    val w = availableWidth(activity)
                    val h = availableHeight(activity)

                    // These bounds keep the whole view between the bar insets. For example, w
                    // 1080, width 384 and right inset 0 give maxLeft 696.
                    val maxLeft = w - v.width - safe.right
                    val maxTop = h - v.height - safe.bottom

                    params.leftMargin = (left + dx).coerceIn(safe.left, maxLeft)
                    params.topMargin = (top + dy).coerceIn(safe.top, maxTop)
                    v.layoutParams = params
                    // Saved on every move so a later attach restores this spot.
                    savePosition(params)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // UP or CANCEL without a drag counts as a tap.
                    if (dragging) snapToEdge(v, params, activity, edgeMargin)
                    else onDebugClick?.invoke()
                }
            }
            // Returns true only once the gesture is a drag, so for taps the view's own touch
            // handling still runs.
            dragging
        }
    }

    private fun snapToEdge(
        view: View,
        lp: ViewGroup.MarginLayoutParams,
        activity: Activity,
        edgeMargin: Int
    ) {
        val safe = SafeAreaHelper.getBarsOnly(activity)
        val w = availableWidth(activity)

        val leftX = safe.left + edgeMargin
        val rightX = w - view.width - safe.right - edgeMargin
        // The side is chosen by the view's center, and ties go right. For example, w 1080, width
        // 384 and leftMargin 200 give a center of 392, which is below 540, so the button snaps
        // left.
        val targetX = if (lp.leftMargin + view.width / 2 >= w / 2) rightX else leftX

        // Only leftMargin is animated, over 200 ms, and each frame is saved so the stored position
        // ends at the edge.
        ValueAnimator.ofInt(lp.leftMargin, targetX).apply {
            duration = 200
            addUpdateListener {
                lp.leftMargin = it.animatedValue as Int
                view.layoutParams = lp
                savePosition(lp)
            }
            start()
        }
    }

    private fun applyPositionAfterLayout(activity: Activity, v: View) {
        // attached + laidOut 时直接应用，否则等待 doOnLayout（第一次显示时需要）
        if (ViewCompat.isLaidOut(v) && !v.isLayoutRequested) {
            val lp = v.layoutParams as? ViewGroup.MarginLayoutParams ?: return
            applyClamp(activity, v, lp)
            return
        }

        // doOnLayout runs once the view is laid out, when width and height are known for the
        // bounds.
        v.doOnLayout {
            val lp = v.layoutParams as? ViewGroup.MarginLayoutParams ?: return@doOnLayout
            applyClamp(activity, v, lp)
        }
    }

    private fun applyClamp(activity: Activity, v: View, lp: ViewGroup.MarginLayoutParams) {
        val safe = SafeAreaHelper.getBarsOnly(activity)
        val w = availableWidth(activity)
        val h = availableHeight(activity)

        val maxLeft = w - v.width - safe.right
        val maxTop = h - v.height - safe.bottom

        // The first-show default uses the measured size and the insets: flush with the right
        // inset, vertically centered.
        val initLeft = savedLeftMargin ?: (w - v.width - safe.right)
        val initTop = savedTopMargin ?: ((h - v.height) / 2)

        lp.leftMargin = initLeft.coerceIn(safe.left, maxLeft)
        lp.topMargin = initTop.coerceIn(safe.top, maxTop)

        v.layoutParams = lp
        savePosition(lp)
    }

    /**
     * Decor size is 0 before its first layout, so display metrics are used until then. The same
     * holds for height below.
     */
    private fun availableWidth(activity: Activity): Int {
        val dw = activity.window.decorView.width
        return if (dw > 0) dw else activity.resources.displayMetrics.widthPixels
    }

    private fun availableHeight(activity: Activity): Int {
        val dh = activity.window.decorView.height
        return if (dh > 0) dh else activity.resources.displayMetrics.heightPixels
    }

    private fun savePosition(lp: ViewGroup.MarginLayoutParams) {
        savedLeftMargin = lp.leftMargin
        savedTopMargin = lp.topMargin
    }

    /**
     * Converts dp to pixels, truncating the fraction.
     */
    private fun dp(activity: Activity, value: Float): Int =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            value,
            activity.resources.displayMetrics
        ).toInt()
}
