/*
 * Draws tappable, colour-coded areas over an image and maps touches back to them. The areas list
 * is shared by onDraw() and onTouchEvent(): a list index is the index passed to the click listener
 * and to setAreaScore() or replaceOverlayArea(). Drawing goes image, optional mask, then for each
 * area its fill, outline, icon and score badge. overlayAlpha, driven by the blink animator, scales
 * every area's colours. When an outside listener is set, touches that miss all areas go to it.
 */
package com.lorlavio.classroom.utils

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

/**
 * Page image of point reading with hotspot areas drawn over it (view coordinates): each area is
 * filled and outlined in its colours, may carry an icon and a score badge, and reports taps. An
 * optional mask darkens everything outside the areas; startBlinkAnimation() makes the areas blink
 * to show they can be tapped.
 */
class CustomOverlayImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * score and scoreColor are var so they can change in place; any other field needs
     * replaceOverlayArea().
     */
    data class OverlayArea(
        val rect: RectF,
        val iconBitmap: Bitmap? = null,
        val iconSize: Float = 0f,
        val strokeColor: Int = Color.TRANSPARENT,
        val fillColor: Int = Color.TRANSPARENT,
        val iconPosition: IconPosition = IconPosition.CENTER,
        val icon: Drawable? = null,
        var score: String? = null,
        var scoreColor: Int = Color.TRANSPARENT
    )

    interface OnOverlayAreaClickListener {
        fun onOverlayAreaClick(areaIndex: Int, event: MotionEvent, area: OverlayArea)
    }

    /**
     * Order matters: when areas overlap, the first one in the list gets the tap.
     */
    private val areas = mutableListOf<OverlayArea>()
    private var listener: OnOverlayAreaClickListener? = null
    private var outsideClickListener: ((x: Float, y: Float) -> Unit)? = null
    private var showMask = false
    private var maskColor = Color.BLACK
    /**
     * At 1 the areas show at their own colours; lower values scale down each colour's alpha.
     */
    private var overlayAlpha = 1f
    private var blinkAnimator: ValueAnimator? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * 4 dp, used as the corner radius, as twice the outline width and as the badge padding.
     */
    private val radius = resources.displayMetrics.density * 4

    fun addOverlayArea(
        x: Float, y: Float, width: Float, height: Float,
        fillColor: Int,
        iconRes: Int = 0,
        icon: Drawable? = null,
        iconBitmap: Bitmap? = null,
        borderColor: Int = Color.TRANSPARENT
    ) {
        // A given drawable wins over iconRes, and iconRes 0 means no resource icon.
        val drawable = icon ?: if (iconRes != 0) context.getDrawable(iconRes) else null
        // The icon is 60% of the shorter side: a 100x50 area gets a 30 px icon.
        val side = minOf(width, height) * 0.6f
        // Icons are always centred here; other icon positions need replaceOverlayArea().
        areas.add(OverlayArea(RectF(x, y, x + width, y + height), iconBitmap, side, borderColor, fillColor, IconPosition.CENTER, drawable))
        invalidate()
    }

    fun replaceOverlayArea(index: Int, area: OverlayArea) {
        // Indexes out of range are ignored.
        if (index in areas.indices) {
            areas[index] = area
            invalidate()
        }
    }

    fun clearOverlayAreas() {
        areas.clear()
        invalidate()
    }

    fun setAreaScore(index: Int, score: String) {
        // An unknown index changes nothing but still triggers a redraw.
        areas.getOrNull(index)?.score = score
        invalidate()
    }

    fun setScoreStyle(index: Int, color: Int) {
        areas.getOrNull(index)?.scoreColor = color
        invalidate()
    }

    fun setShowOverlayMask(show: Boolean, color: Int) {
        showMask = show
        maskColor = color
        invalidate()
    }

    fun setOnOverlayAreaClickListener(listener: OnOverlayAreaClickListener?) {
        this.listener = listener
    }

    /** The areas fade out and in (twice a second) for durationMs, then stay fully shown. */
    fun startBlinkAnimation(durationMs: Long) {
        blinkAnimator?.cancel()
        blinkAnimator = ValueAnimator.ofFloat(1f, 0.2f, 1f).apply {
            duration = 500
            // Runs in whole 500 ms cycles: 2000 ms gives 3 repeats, so 4 cycles, and anything
            // under 1000 ms runs one cycle. Each cycle ends at 1, so the areas end fully shown.
            repeatCount = (durationMs / 500).toInt().coerceAtLeast(1) - 1
            addUpdateListener {
                overlayAlpha = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        // Stops frame callbacks once the view leaves the window.
        blinkAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    /** Taps on the image that hit no area, with the tap position in view coordinates. */
    fun setOnOutsideClickListener(l: (x: Float, y: Float) -> Unit) {
        outsideClickListener = l
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val outside = outsideClickListener
        // With an outside listener, every event that misses all areas is consumed so the gesture
        // stays with this view. Only ACTION_UP reports it.
        if (outside != null && areas.none { it.rect.contains(event.x, event.y) }) {
            if (event.action == MotionEvent.ACTION_UP) outside(event.x, event.y)
            return true
        }
        val l = listener ?: return super.onTouchEvent(event)
        val index = areas.indexOfFirst { it.rect.contains(event.x, event.y) }
        // Touches outside all areas, or touches when no area listener is set, get the normal
        // ImageView handling.
        if (index < 0) return super.onTouchEvent(event)
        // Returning true for ACTION_DOWN is what lets ACTION_UP arrive. The click fires only if
        // the UP point is inside an area.
        if (event.action == MotionEvent.ACTION_UP) {
            l.onOverlayAreaClick(index, event, areas[index])
            performClick()
        }
        return true
    }

    /**
     * Called on area taps so the view's normal click handling and accessibility event run.
     */
    override fun performClick(): Boolean = super.performClick()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (showMask) {
            val path = Path().apply {
                // EVEN_ODD turns each area into a hole in the full-view rectangle, so only the
                // outside is dimmed. Where two areas overlap, the region is covered three times
                // and is dimmed again.
                fillType = Path.FillType.EVEN_ODD
                addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
                areas.forEach { addRoundRect(it.rect, radius, radius, Path.Direction.CW) }
            }
            paint.style = Paint.Style.FILL
            paint.color = maskColor
            // Replaces the mask colour's own alpha with 128, about half.
            paint.alpha = 128
            canvas.drawPath(path, paint)
        }
        // Example: overlayAlpha 0.2 gives 51, so a fill with alpha 128 is drawn with alpha
        // 128*51/255 = 25.
        val alpha = (overlayAlpha * 255).toInt()
        areas.forEach { area ->
            paint.style = Paint.Style.FILL
            paint.color = area.fillColor
            paint.alpha = Color.alpha(area.fillColor) * alpha / 255
            canvas.drawRoundRect(area.rect, radius, radius, paint)
            paint.style = Paint.Style.STROKE
            // The outline is half the corner radius wide, 2 dp.
            paint.strokeWidth = radius / 2
            paint.color = area.strokeColor
            paint.alpha = Color.alpha(area.strokeColor) * alpha / 255
            canvas.drawRoundRect(area.rect, radius, radius, paint)
            drawIcon(canvas, area, alpha)
            // A null or empty score draws no badge.
            area.score?.takeIf { it.isNotEmpty() }?.let { drawScore(canvas, area, it) }
        }
    }

    private fun drawIcon(canvas: Canvas, area: OverlayArea, alpha: Int) {
        if (area.iconBitmap == null && area.icon == null) return
        // An iconSize of 0 falls back to the area's shorter side.
        val size = if (area.iconSize > 0) area.iconSize else minOf(area.rect.width(), area.rect.height())
        val cx = when (area.iconPosition) {
            IconPosition.CENTER -> area.rect.centerX()
            // TOP_RIGHT centres the icon on the top-right corner and RIGHT_CENTER on the midpoint
            // of the right edge, so half of the icon lies outside the area.
            IconPosition.TOP_RIGHT, IconPosition.RIGHT_CENTER -> area.rect.right
        }
        val cy = if (area.iconPosition == IconPosition.TOP_RIGHT) area.rect.top else area.rect.centerY()
        val dst = RectF(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2)
        area.iconBitmap?.let {
            // For the bitmap, only the alpha of the shared paint matters.
            paint.alpha = alpha
            canvas.drawBitmap(it, null, dst, paint)
        }
        area.icon?.let {
            it.setBounds(dst.left.toInt(), dst.top.toInt(), dst.right.toInt(), dst.bottom.toInt())
            it.alpha = alpha
            it.draw(canvas)
        }
    }

    private fun drawScore(canvas: Canvas, area: OverlayArea, score: String) {
        paint.style = Paint.Style.FILL
        paint.textSize = resources.displayMetrics.density * 10
        // The badge is the text width plus one radius of padding on each side, and textSize plus
        // one radius high.
        val w = paint.measureText(score) + radius * 2
        val h = paint.textSize + radius
        // The badge is right-aligned with the area and sits just above its top edge.
        val badge = RectF(area.rect.right - w, area.rect.top - h, area.rect.right, area.rect.top)
        paint.color = area.scoreColor
        canvas.drawRoundRect(badge, radius, radius, paint)
        paint.color = Color.WHITE
        // The text baseline sits one radius above the badge bottom.
        canvas.drawText(score, badge.left + radius, badge.bottom - radius, paint)
    }
}
