package com.lorlavio.classroom.refactor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.angcyo.tablayout.DslTabLayout

/**
 * DslTabLayout whose row of tabs cannot be dragged: touches go to the tabs (taps select them).
 */
class NoScrollDslTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    DslTabLayout(context, attrs) {
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = false
}
