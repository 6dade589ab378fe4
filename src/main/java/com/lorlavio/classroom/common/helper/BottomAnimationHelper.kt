/*
 * Slides a view in or out by its own height with ObjectAnimator over 500 ms, and showWithAlpha
 * also fades it in. Each method posts its work so that view.height is read after layout. The show
 * methods set the view VISIBLE before moving it, and hide sets it GONE only once the slide ends.
 */
package com.lorlavio.classroom.common.helper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View

/**
 * 视图从底部滑出或滑入的工具类
 */
object BottomAnimationHelper {

    /**
     * 使视图从底部滑出（显示视图）
     * @param view 需要显示的视图
     */
    fun showFromBottom(view: View) {
        // Before first layout height is 0, so without post the animator would run from 0 to 0 and
        // show the view with no slide.
        view.post {
            view.visibility = View.VISIBLE
            // For example, a 300 px tall view starts 300 px below its laid-out place and rises to
            // 0 in 500 ms.
            val animator = ObjectAnimator.ofFloat(view, "translationY", view.height.toFloat(), 0f)
            animator.duration = 500
            animator.addListener(object : AnimatorListenerAdapter() {
                // The view is shown before the slide starts so the slide is seen; this keeps it
                // visible once the slide finishes.
                override fun onAnimationEnd(animation: Animator) {
                    // 动画结束后，确保视图可见
                    view.visibility = View.VISIBLE
                }
            })
            animator.start()
        }
    }

    /**
     * 使视图滑入底部（隐藏视图）
     * @param view 需要隐藏的视图
     */
    fun hideToBottom(view: View) {
        view.post {
            val animator = ObjectAnimator.ofFloat(view, "translationY", 0f, view.height.toFloat())
            animator.duration = 500
            animator.addListener(object : AnimatorListenerAdapter() {
                // Setting GONE here, not before, keeps the view visible while it slides out, then
                // frees its layout space.
                override fun onAnimationEnd(animation: Animator) {
                    // 动画结束后，设置视图为不可见
                    view.visibility = View.GONE
                }
            })
            animator.start()
        }
    }

    /**
     * 使视图从底部滑入并淡入（显示视图）
     * @param view 需要显示的视图
     */
    fun showWithAlpha(view: View) {
        view.post {
            // 确保视图在显示前位于屏幕外
            view.visibility = View.VISIBLE
            view.alpha = 0f
            // The holders give only end values, so ObjectAnimator takes its start from these
            // current values (alpha 0, translationY equal to the height), and no frame is drawn at
            // full opacity in place.
            view.translationY = view.height.toFloat()
            
            val animator = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat("translationY", 0f),
                PropertyValuesHolder.ofFloat("alpha", 1f)
            )
            animator.duration = 500
            animator.start()
        }
    }
}
