/*
 * Draws the video's time tags as dots on a progress bar whose progress counts milliseconds, and
 * shows a popup with the title of the dot that lies within tolerance of the thumb.
 * setAxisPointsByTimeTags turns tags into AxisPoints. Every refresh method resolves the thumb's
 * progress to a point through pointNear, then either dismisses the popup or hands the point to
 * showPopup. showPopup posts the actual show after a delay that the controllers callback may
 * supply. popupPoint and pendingPopupShow are shared by the show and dismiss paths, and each new
 * post or dismiss first removes the previous pending show. The bar's own change listener forwards
 * every event to the listener set from outside, and reports a drag that ends on a point as a click
 * on it.
 */
package com.lorlavio.classroom.refactor.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import com.lorlavio.classroom.refactor.entity.TimeTagInfoBean

/**
 * Video progress bar (progress in milliseconds) with the video's time tags as points on its
 * axis. A tap near a point selects it; when playback stands on a point its title shows in a popup
 * above it (pause points keep the controllers up). Interactive-question points are drawn hollow
 * once their question is done.
 */
class VideoAxisSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    /**
     * index is the tag's place in the full list given to setAxisPointsByTimeTags, so dropped tags
     * leave gaps in it; progress is the tag's begin time in ms.
     */
    data class AxisPoint(val index: Int, val tag: TimeTagInfoBean, val progress: Int) {
        val isPaused: Int? get() = tag.isPaused
    }

    /**
     * Kept in the order of the tags given; pointNear scans all of them on every call.
     */
    private var points: List<AxisPoint> = emptyList()
    private var popupEnabled = true
    /**
     * Set only when a posted show runs and cleared on dismiss; the popup's click handler reads it.
     */
    private var popupPoint: AxisPoint? = null
    /**
     * The last show posted by showPopup; it is removed before each new post and on every dismiss,
     * so a delayed show cannot appear after the popup was hidden.
     */
    private var pendingPopupShow: Runnable? = null
    /**
     * True between the start and stop of a touch drag; only then are user progress changes passed
     * to onTrackingProgressChanged.
     */
    private var tracking = false
    private val density = resources.displayMetrics.density
    private val pointPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var onAxisPointClick: ((AxisPoint) -> Unit)? = null
    /**
     * Returns the delay in ms before the popup shows, which gives the caller time to bring up its
     * controllers; it is asked only when showPopup gets askControllers = true.
     */
    private var onRequestShowControllersBeforePopup: ((AxisPoint) -> Long)? = null
    private var onPointPopupVisibilityChanged: ((Boolean) -> Unit)? = null
    private var onPointPopupClick: ((AxisPoint) -> Unit)? = null
    /**
     * Asked for every point on every draw; true draws that point hollow.
     */
    private var onInteractiveQuestionCompleted: ((TimeTagInfoBean) -> Boolean)? = null
    private var onTrackingProgressChanged: ((Int) -> Unit)? = null
    /**
     * Set through the overridden setOnSeekBarChangeListener; the base class only ever holds the
     * forwarding listener from init.
     */
    private var userListener: OnSeekBarChangeListener? = null

    private val popupText = TextView(context).apply {
        setTextColor(Color.WHITE)
        textSize = 12f
        val pad = (6 * density).toInt()
        setPadding(pad * 2, pad, pad * 2, pad)
        background = GradientDrawable().apply {
            setColor(Color.parseColor("#CC000000"))
            cornerRadius = 12 * density
        }
        // After a dismiss popupPoint is null, so a late click reports nothing.
        setOnClickListener { popupPoint?.let { onPointPopupClick?.invoke(it) } }
    }
    private val popup = PopupWindow(popupText, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    /** True while the popup shows a pause point (isPaused == 1). */
    val isCurrentPopupPausePoint: Boolean
        get() = popup.isShowing && popupPoint?.isPaused == 1

    init {
        // Registered on super so that the override below, which only stores the outside listener,
        // cannot replace it.
        super.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                userListener?.onProgressChanged(seekBar, progress, fromUser)
                // Programmatic changes such as syncThumbToAxisPointByProgress arrive with fromUser
                // false and are not forwarded here.
                if (fromUser && tracking) onTrackingProgressChanged?.invoke(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                tracking = true
                userListener?.onStartTrackingTouch(seekBar)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                tracking = false
                // A touch that ends within tolerance of a point counts as clicking it; with max
                // 60000 the tolerance is 600, so a release at 30400 selects a point at 30000.
                pointNear(progress)?.let { onAxisPointClick?.invoke(it) }
                userListener?.onStopTrackingTouch(seekBar)
            }
        })
    }

    /**
     * Does not call super, which would replace the forwarding listener installed in init.
     */
    override fun setOnSeekBarChangeListener(l: OnSeekBarChangeListener?) {
        userListener = l
    }

    fun setOnAxisPointClick(block: (AxisPoint) -> Unit) { onAxisPointClick = block }
    fun setOnRequestShowControllersBeforePopup(block: (AxisPoint) -> Long) { onRequestShowControllersBeforePopup = block }
    fun setOnPointPopupVisibilityChanged(block: (Boolean) -> Unit) { onPointPopupVisibilityChanged = block }
    fun setOnPointPopupClick(block: (AxisPoint) -> Unit) { onPointPopupClick = block }
    fun setOnInteractiveQuestionCompleted(block: (TimeTagInfoBean) -> Boolean) { onInteractiveQuestionCompleted = block }
    fun setOnTrackingProgressChanged(block: (Int) -> Unit) { onTrackingProgressChanged = block }

    /** One point per tag at its begin time; tags outside 0..durationMs are left off. */
    fun setAxisPointsByTimeTags(tags: List<TimeTagInfoBean>, durationMs: Long) {
        // Tags with no beginTime are dropped as well as those outside the range; for example, with
        // durationMs 60000 a tag at 61000 gets no point.
        points = tags.mapIndexedNotNull { index, tag ->
            val at = tag.beginTime ?: return@mapIndexedNotNull null
            if (at < 0 || at > durationMs) null else AxisPoint(index, tag, at.toInt())
        }
        invalidate()
        // Progress may now sit on a new point or on none, so the popup is re-resolved at once.
        refreshPointPopupByProgress()
    }

    /**
     * Redraws so that onInteractiveQuestionCompleted is asked again for every point.
     */
    fun refreshInteractiveMarkers() = invalidate()

    fun setPointPopupEnabled(enabled: Boolean) {
        popupEnabled = enabled
        // Disabling hides a shown popup and also cancels a pending show.
        if (!enabled) dismissAxisPointPopup(false)
    }

    /** Moves the thumb to positionMs and shows or hides the popup for it. */
    fun syncThumbToAxisPointByProgress(positionMs: Long) {
        // Clamped to 0..max; for example, max 60000 and positionMs 65000 give 60000.
        progress = positionMs.coerceIn(0L, max.toLong()).toInt()
        refreshPointPopupByProgress()
    }

    fun shouldShowPointPopupAtCurrentProgress(): Boolean = popupEnabled && pointNear(progress) != null

    fun refreshPointPopupByProgress() {
        val point = pointNear(progress)
        // Only this path lets the controllers callback delay the show.
        if (point == null || !popupEnabled) dismissAxisPointPopup(false) else showPopup(point, askControllers = true)
    }

    /** While dragging the popup follows the thumb without asking for the controllers. */
    fun refreshPointPopupByProgressDuringTouch() {
        val point = pointNear(progress)
        if (point == null || !popupEnabled) dismissAxisPointPopup(false) else showPopup(point, askControllers = false)
    }

    /**
     * Unlike the other show paths, this one ignores popupEnabled.
     */
    fun forceShowPointPopupByProgress() {
        pointNear(progress)?.let { showPopup(it, askControllers = false) }
    }

    /** Shows the list float (the popup) of the point under the thumb, when there is one. */
    fun showAxisPointListFloat() {
        if (popupEnabled) pointNear(progress)?.let { showPopup(it, askControllers = false) }
    }

    fun expandAxisPointPopupIfNeeded() {
        // Does nothing while a popup is already up, so an open popup is not moved from here.
        if (popupEnabled && !popup.isShowing) showAxisPointListFloat()
    }

    fun collapseAxisPointPopup() = dismissAxisPointPopup(false)

    fun dismissAxisPointPopup(immediately: Boolean) {
        // The pending show is cancelled even when no popup is showing yet.
        removeCallbacks(pendingPopupShow)
        if (!popup.isShowing) return
        popup.dismiss()
        popupPoint = null
        // Listeners hear false only when a shown popup was actually dismissed.
        onPointPopupVisibilityChanged?.invoke(false)
    }

    private fun showPopup(point: AxisPoint, askControllers: Boolean) {
        // Without a window token the popup cannot be shown, so nothing is posted and the
        // controllers callback is not asked.
        if (!isAttachedToWindow || windowToken == null) return
        // The delay is 0 when askControllers is false or no callback is set.
        val delay = if (askControllers) onRequestShowControllersBeforePopup?.invoke(point) ?: 0L else 0L
        removeCallbacks(pendingPopupShow)
        pendingPopupShow = Runnable {
            // The view may have been detached during the delay, and then the post does nothing.
            if (!isAttachedToWindow) return@Runnable
            // Read before showing so that listeners hear true only on the first show, not when an
            // open popup moves to another point.
            val wasShowing = popup.isShowing
            popupPoint = point
            popupText.text = point.tag.title.orEmpty()
            popupText.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
            // Centres the popup over the point's dot.
            val x = (xOf(point) - popupText.measuredWidth / 2).toInt()
            // showAsDropDown places the popup below its anchor, so minus the bar's height lifts it
            // to the bar's top and minus its own measured height puts it fully above the bar.
            val y = -height - popupText.measuredHeight
            // update moves the open popup, and -1 keeps its current width and height.
            if (wasShowing) popup.update(this, x, y, -1, -1) else popup.showAsDropDown(this, x, y, Gravity.START)
            if (!wasShowing) onPointPopupVisibilityChanged?.invoke(true)
        }.also { postDelayed(it, delay) }
    }

    /** The point within half a second (at least 1% of the bar) of the given progress. */
    private fun pointNear(progressMs: Int): AxisPoint? {
        // The tolerance is 500 ms or 1% of max, whichever is larger: max 60000 gives 600 and max
        // 20000 gives 500.
        val tolerance = maxOf(500, max / 100)
        // Of the points inside the tolerance the nearest wins, and on a tie minByOrNull keeps the
        // first in list order; with no point in range the result is null.
        return points.filter { kotlin.math.abs(it.progress - progressMs) <= tolerance }
            .minByOrNull { kotlin.math.abs(it.progress - progressMs) }
    }

    private fun xOf(point: AxisPoint): Float {
        val track = width - paddingLeft - paddingRight
        // Maps progress linearly onto the track between the paddings, and max is at least 1 so
        // that an empty bar does not divide by zero; width 1000, paddings 20, max 60000 and
        // progress 30000 give 20 + 960 * 0.5 = 500.
        return paddingLeft + track * (point.progress.toFloat() / max.coerceAtLeast(1))
    }

    override fun onDraw(canvas: Canvas) {
        // The dots are drawn after super so they sit on top of the track and thumb.
        super.onDraw(canvas)
        val radius = 3 * density
        val cy = height / 2f
        points.forEach { point ->
            val done = onInteractiveQuestionCompleted?.invoke(point.tag) == true
            pointPaint.style = if (done) Paint.Style.STROKE else Paint.Style.FILL
            pointPaint.strokeWidth = density
            pointPaint.color = if (point.tag.isActive) Color.parseColor("#FFFF8912") else Color.WHITE
            canvas.drawCircle(xOf(point), cy, radius, pointPaint)
        }
    }

    override fun onDetachedFromWindow() {
        // Dismissed before detaching so the popup does not outlive its anchor; a show still
        // pending is skipped by the attached check in its Runnable.
        popup.dismiss()
        super.onDetachedFromWindow()
    }
}
