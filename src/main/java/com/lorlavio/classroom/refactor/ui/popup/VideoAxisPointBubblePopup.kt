/*
 * Shows a small bubble anchored above a screen point by adding it straight into the activity's
 * content container, slides and fades it in and out, and opens a question web page when it is
 * tapped. A caller builds it through getVideoAxisPointPopup, calls show(), may toggle collapse()
 * and expand() while it is showing, and ends with dismiss(). The isShowing, collapsed and
 * hostParent fields are shared between these calls, and collapse, expand and dismiss do nothing
 * before show has run. The activity is held only weakly.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.PointF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout

import androidx.appcompat.widget.LinearLayoutCompat

import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.entity.TimeTagInfoBean
import com.lorlavio.classroom.refactor.manager.WebAppManager

import java.lang.ref.WeakReference

class VideoAxisPointBubblePopup(
    context: Context,
    private val popupPoint: PointF,
    private val bean: TimeTagInfoBean
) {

    var onPopupShowListener: () -> Unit = {}
    var onPopupDismissListener: () -> Unit = {}
    var onPopupClickListener: () -> Unit = {}

    /**
     * If the activity has been collected, or the context wraps no activity, show() returns without
     * doing anything.
     */
    private val activityRef = WeakReference(findActivity(context))
    private var hostParent: ViewGroup? = null
    private var popupView: View? = null
    private var isShowing = false
    private var collapsed = false
    private val popupAnimDuration = 150L
    private val popupInterpolator = AccelerateDecelerateInterpolator()

    fun show() {
        // Repeated calls are ignored until a dismiss animation has finished and reset isShowing.
        if (isShowing) return

        val activity = activityRef.get() ?: return
        val parent = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        // The inflated view is cached and reused across show and dismiss cycles, but its click
        // handler is bound again on every show.
        val bubbleView = popupView
            ?: LayoutInflater.from(activity)
                .inflate(R.layout.popup_video_axis_point_bubble, parent, false)
                .also { popupView = it }

        bubbleView.findViewById<LinearLayoutCompat>(R.id.llRoot).click {
            onPopupClickListener()
            // Type 2 always sends screenSettings 1 and asks for landscape. Other types send the
            // question's screenSettings, or 1 when it is null, so a type-1 bean with no settings
            // also sends 1.
            WebAppManager.commonQuestionJumpWeb(
                activity,
                bean.questionSettings?.businessId,
                businessType = bean.questionSettings?.businessType,
                type = bean.type,
                practiceType = bean.practiceType,
                screenSettings = if (bean.type != 2) bean.questionSettings?.screenSettings ?: 1 else 1,
                preferLandscapeFromVideo = bean.type == 2
            )
        }

        (bubbleView.parent as? ViewGroup)?.removeView(bubbleView)

        // Unspecified specs give the content's natural size, which the margins below need because
        // the view has not been laid out yet.
        bubbleView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        // The size is kept at 1px or more so the offsets and clamps below never work with a zero
        // size.
        val measuredWidth = bubbleView.measuredWidth.coerceAtLeast(1)
        val measuredHeight = bubbleView.measuredHeight.coerceAtLeast(1)

        // 将弹窗点换算为父容器内坐标
        val parentLoc = IntArray(2)
        parent.getLocationInWindow(parentLoc)

        // 以弹窗点为底边中点，气泡位于上方
        val leftInParent = (popupPoint.x - parentLoc[0] - measuredWidth / 2f).toInt()
        // Example: a point at (500, 800), a parent at (0, 100) in the window and a 200x60 bubble
        // give a left of 400 and a top of 640.
        val topInParent = (popupPoint.y - parentLoc[1] - measuredHeight).toInt()

        // 避免气泡越出父容器左右边界
        val x = leftInParent.coerceIn(0, (parent.width - measuredWidth).coerceAtLeast(0))
        // Only the top edge is clamped here. Horizontally, x stays within 0..parent.width-width,
        // or is 0 when the bubble is wider than the parent.
        val y = topInParent.coerceAtLeast(0)

        // Placement relies on the content container honouring FrameLayout left and top margins.
        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            leftMargin = x
            topMargin = y
        }
        parent.addView(bubbleView, lp)

        hostParent = parent
        isShowing = true
        collapsed = false
        animatePopupIn(bubbleView)
        onPopupShowListener()
    }

    /**
     * The view is set to GONE only after the fade-out ends. It stays attached and isShowing stays
     * true, so dismiss can still remove it.
     */
    fun collapse() {
        val view = popupView ?: return
        if (!isShowing) return
        animatePopupOut(view) {
            view.visibility = View.GONE
            collapsed = true
        }
    }

    fun expand() {
        val view = popupView ?: return
        if (!isShowing) return
        // Clearing the listener matters: the cancel inside animatePopupIn would otherwise fire a
        // pending collapse end action and hide the view again.
        view.animate().setListener(null)
        view.visibility = View.VISIBLE
        animatePopupIn(view)
        collapsed = false
    }

    fun isCollapsed(): Boolean = collapsed

    /**
     * State is reset only when the fade-out ends, so a show() during that animation is still
     * ignored. Without a view or host, the state is reset at once.
     */
    fun dismiss() {
        if (!isShowing) return
        val view = popupView
        val host = hostParent
        if (view != null && host != null) {
            animatePopupOut(view) {
                host.removeView(view)
                hostParent = null
                isShowing = false
                collapsed = false
                onPopupDismissListener()
            }
        } else {
            hostParent = null
            isShowing = false
            collapsed = false
            onPopupDismissListener()
        }
    }

    private fun animatePopupIn(view: View) {
        view.animate().cancel()
        // The slide distance is the measured height, or the laid-out height when that is 0, and
        // never less than 1px.
        val dy = (view.measuredHeight.takeIf { it > 0 } ?: view.height).coerceAtLeast(1).toFloat()
        view.alpha = 0f
        view.translationY = dy
        view.animate()
            .alpha(1f)
            .translationY(0f)
            .setDuration(popupAnimDuration)
            .setInterpolator(popupInterpolator)
            .start()
    }

    private fun animatePopupOut(view: View, endAction: () -> Unit) {
        view.animate().cancel()
        val dy = (view.measuredHeight.takeIf { it > 0 } ?: view.height).coerceAtLeast(1).toFloat()
        view.animate()
            .alpha(0f)
            .translationY(dy)
            .setDuration(popupAnimDuration)
            .setInterpolator(popupInterpolator)
            .setListener(object : AnimatorListenerAdapter() {
                // The listener is detached so later animations do not rerun endAction. Alpha and
                // translation are restored so the next show or expand starts from a resting view.
                override fun onAnimationEnd(animation: Animator) {
                    view.animate().setListener(null)
                    view.alpha = 1f
                    view.translationY = 0f
                    endAction()
                }
            })
            .start()
    }

}

/**
 * Unwraps the chain of ContextWrapper base contexts down to the first Activity, and returns null
 * at any other kind of context.
 */
private fun findActivity(context: Context): Activity? {
    var c: Context? = context
    while (c != null) {
        when (c) {
            is Activity -> return c
            is ContextWrapper -> c = c.baseContext
            else -> return null
        }
    }
    return null
}

/**
 * Wires the three callbacks onto a new popup, and each callback defaults to a no-op.
 */
fun getVideoAxisPointPopup(
    context: Context,
    popupPoint: PointF,
    bean: TimeTagInfoBean,
    onShow: () -> Unit = {},
    onDismiss: () -> Unit = {},
    onClick: () -> Unit = {}
): VideoAxisPointBubblePopup {
    return VideoAxisPointBubblePopup(context, popupPoint, bean).apply {
        onPopupShowListener = onShow
        onPopupDismissListener = onDismiss
        onPopupClickListener = onClick
    }
}
