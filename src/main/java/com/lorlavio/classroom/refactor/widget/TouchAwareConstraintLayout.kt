package com.lorlavio.classroom.refactor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * ConstraintLayout that tells when a finger goes down on it or is lifted (also over its
 * children, which still get the touch).
 */
class TouchAwareConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var onPressChanged: ((Boolean) -> Unit)? = null

    fun setOnPressChanged(listener: ((pressed: Boolean) -> Unit)?) {
        onPressChanged = listener
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> onPressChanged?.invoke(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> onPressChanged?.invoke(false)
        }
        return super.dispatchTouchEvent(ev)
    }
}
