/*
 * Extends the xpopup translate animator, keeping its show animation but replacing the dismiss
 * step.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.view.View
import com.lxj.xpopup.animator.TranslateAnimator
import com.lxj.xpopup.enums.PopupAnimation

/**
 * 关闭时不做位移动画，只清除动画并把位移复位
 */
class PopupTranslateAnimator(
    animation: PopupAnimation,
    targetView: View,
    duration: Int
) :
    TranslateAnimator(targetView, duration, animation) {

    override fun animateDismiss() {
        targetView?.clearAnimation()
        // When there is no target view, both steps are skipped.
        targetView?.translationY = 0f
    }
}
