/*
 * Turns off pull-to-refresh for a short time whenever a touch starts on the AutoHeightViewPager
 * inside this layout. On each ACTION_DOWN the pager is looked up by id and its on-screen rectangle
 * is compared with the raw touch point. A hit disables refresh and posts a task that re-enables it
 * 300 ms later. Interception itself is always left to SmartRefreshLayout.
 */
package com.lorlavio.classroom.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.lorlavio.classroom.R
import com.lorlavio.classroom.utils.AutoHeightViewPager
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class DisableEventsSRLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet) : SmartRefreshLayout(context, attrs) {

    private var isTouchInsideAutoHeightViewPager = false

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // 确保 ev 不为 null，避免后续操作出现空指针异常
        if (ev == null) return super.onInterceptTouchEvent(ev)

        if (ev.action == MotionEvent.ACTION_DOWN) {
            val pager = findViewById<AutoHeightViewPager>(R.id.autoHeightViewPager) // 获取 AutoHeightViewPager
            isTouchInsideAutoHeightViewPager = isTouchInsideView(pager, ev) // 检测触摸是否位于 AutoHeightViewPager 内部

            if (isTouchInsideAutoHeightViewPager) {
                // 暂时禁用下拉刷新，300ms 后恢复
                Log.d("CustomSmartRefreshLayout", "Touch inside AutoHeightViewPager, intercepting event.")
                setEnableRefresh(false) // 禁用下拉刷新功能

                // Re-enabling is timed from the down event, not from the end of the gesture, and
                // each hit posts its own task.
                postDelayed({
                    setEnableRefresh(true)
                    Log.d("CustomSmartRefreshLayout", "Touch event ended or cancelled.")
                }, 300)
            }
        }

        return super.onInterceptTouchEvent(ev)
    }

    /**
     * 检测触摸点是否在指定视图范围内
     *
     * @param view 要检测的目标视图，如果视图为空，返回 false。
     * @param event 触摸事件信息，提供触摸点的屏幕坐标。
     * @return 如果触摸点在视图区域内则返回 true，否则返回 false。
     */
    private fun isTouchInsideView(view: View?, event: MotionEvent): Boolean {
        // 如果目标视图为空，直接返回 false
        if (view == null) return false

        // 获取视图在屏幕上的位置
        val location = IntArray(2)
        // The view position and rawX/rawY are both screen coordinates, and edges count as inside.
        // For example, a view at y 400 with height 600 accepts y 1000 but not 1001.
        view.getLocationOnScreen(location)
        val viewX = location[0]
        val viewY = location[1]
        val viewRight = viewX + view.width
        val viewBottom = viewY + view.height

        // 获取触摸点的屏幕坐标
        val touchX = event.rawX
        val touchY = event.rawY

        // 判断触摸点是否在视图区域内
        return touchX >= viewX && touchX <= viewRight && touchY >= viewY && touchY <= viewBottom
    }
}
