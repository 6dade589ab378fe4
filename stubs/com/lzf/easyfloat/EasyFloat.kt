// Stand-in for EasyFloat (com.lzf.easyfloat), written for this project: a float is a view inflated
// from a layout and added over the activity's content (its decor view) at a given spot; it can be
// dragged, snaps to a side as its SidePattern says, and is found, checked and removed by tag.
package com.lzf.easyfloat

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lxj.xpopup.core.BasePopupView
import com.lzf.easyfloat.enums.SidePattern
import kotlin.math.abs

class EasyFloat private constructor(private val activity: Activity) {

    private var sidePattern = SidePattern.DEFAULT
    private var layoutId = 0
    private var invokeView: ((View) -> Unit)? = null
    private var tag: String? = null
    private var x = 0
    private var y = 0

    fun setSidePattern(pattern: SidePattern) = apply { sidePattern = pattern }

    fun setLayout(layoutId: Int, invokeView: ((View) -> Unit)? = null) = apply {
        this.layoutId = layoutId
        this.invokeView = invokeView
    }

    fun setTag(tag: String?) = apply { this.tag = tag }

    fun setLocation(x: Int, y: Int) = apply { this.x = x; this.y = y }

    fun show() {
        val key = tag ?: activity.componentName.className
        dismiss(key)
        val decor = activity.window.decorView as ViewGroup
        val holder = FloatHolder(activity, sidePattern)
        val content = LayoutInflater.from(activity).inflate(layoutId, holder, false)
        holder.addView(content)
        holder.translationX = x.toFloat()
        holder.translationY = y.toFloat()
        // The float is a panel of the activity's window, and a popup is a dialog over that window:
        // the float goes below any popup already shown.
        val below = (0 until decor.childCount).firstOrNull { decor.getChildAt(it) is BasePopupView } ?: -1
        decor.addView(holder, below, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        floats[key] = holder
        invokeView?.invoke(content)
    }

    /** Holds the float's view; a drag that passes the touch slop moves it instead of clicking. */
    @SuppressLint("ViewConstructor")
    private class FloatHolder(val activity: Activity, val side: SidePattern) : FrameLayout(activity) {
        private val slop = ViewConfiguration.get(activity).scaledTouchSlop
        private var downX = 0f
        private var downY = 0f
        private var startX = 0f
        private var startY = 0f

        override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> { downX = ev.rawX; downY = ev.rawY; startX = translationX; startY = translationY }
                MotionEvent.ACTION_MOVE -> return abs(ev.rawX - downX) > slop || abs(ev.rawY - downY) > slop
            }
            return false
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(ev: MotionEvent): Boolean {
            val parent = parent as? View ?: return false
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> { downX = ev.rawX; downY = ev.rawY; startX = translationX; startY = translationY }
                MotionEvent.ACTION_MOVE -> {
                    translationX = (startX + ev.rawX - downX).coerceIn(0f, (parent.width - width).coerceAtLeast(0).toFloat())
                    translationY = (startY + ev.rawY - downY).coerceIn(0f, (parent.height - height).coerceAtLeast(0).toFloat())
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (side == SidePattern.RESULT_HORIZONTAL) {
                    val toLeft = translationX + width / 2f < parent.width / 2f
                    animate().translationX(if (toLeft) 0f else (parent.width - width).toFloat()).start()
                }
            }
            return true
        }
    }

    companion object {
        private val floats = HashMap<String, FloatHolder>()

        /**
         * The context must be an Activity here, or the cast throws; EasyFloat also takes a
         * non-activity context, for floats shown over other apps.
         */
        @JvmStatic
        fun with(activity: Context) = EasyFloat(activity as Activity)

        @JvmStatic
        fun isShow(tag: String?): Boolean {
            val holder = floats[tag] ?: return false
            if (holder.activity.isFinishing || holder.activity.isDestroyed) {
                floats.remove(tag)
                return false
            }
            return holder.visibility == View.VISIBLE
        }

        /** The view inflated from the float's layout, or null when no float has this tag. */
        @JvmStatic
        fun getFloatView(tag: String?): View? = if (isShow(tag)) floats[tag]?.getChildAt(0) else null

        @JvmStatic
        fun dismiss(tag: String?) {
            val holder = floats.remove(tag) ?: return
            (holder.parent as? ViewGroup)?.removeView(holder)
        }
    }
}
