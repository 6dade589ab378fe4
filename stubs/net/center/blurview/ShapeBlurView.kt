// Stand-in for ShapeBlurView (net.center.blurview), written for this project: before each frame it
// draws the window's content behind it into a small bitmap, shows that scaled up (blurred by the
// downsampling) inside its rounded corners, and lays the overlay colour over it.
package net.center.blurview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import kotlin.math.max

class ShapeBlurView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var config = Builder(context)
    private var snapshot: Bitmap? = null
    private var rendering = false
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val overlay = Paint(Paint.ANTI_ALIAS_FLAG)
    private val clip = Path()
    private val preDraw = ViewTreeObserver.OnPreDrawListener { capture(); true }

    fun refreshView(builder: Builder) {
        config = builder
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        rootView.viewTreeObserver.addOnPreDrawListener(preDraw)
    }

    override fun onDetachedFromWindow() {
        rootView.viewTreeObserver.removeOnPreDrawListener(preDraw)
        snapshot?.recycle()
        snapshot = null
        super.onDetachedFromWindow()
    }

    private fun capture() {
        if (rendering || width == 0 || height == 0 || !isShown) return
        // The only blur here comes from drawing into a bitmap smaller by factor and scaling it
        // back up. For example, blurRadius 10 gives factor 5, so a 300×100 view samples a 60×20
        // bitmap. The library runs a real blur pass over the captured content instead.
        val factor = max(2f, config.blurRadius / 2f)
        val w = max(1, (width / factor).toInt())
        val h = max(1, (height / factor).toInt())
        val bitmap = snapshot?.takeIf { it.width == w && it.height == h }
            ?: Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also { snapshot?.recycle(); snapshot = it }
        bitmap.eraseColor(Color.TRANSPARENT)
        val own = IntArray(2).also { getLocationInWindow(it) }
        val root = rootView
        val rootAt = IntArray(2).also { root.getLocationInWindow(it) }
        val canvas = Canvas(bitmap)
        canvas.scale(w.toFloat() / width, h.toFloat() / height)
        canvas.translate((rootAt[0] - own[0]).toFloat(), (rootAt[1] - own[1]).toFloat())
        rendering = true
        try {
            root.draw(canvas)
        } catch (e: RuntimeException) {
            // A window left over from an earlier activity (on this host, one whose native canvas
            // is gone) can't be drawn: this frame keeps the plain overlay.
            bitmap.eraseColor(Color.TRANSPARENT)
        } finally {
            rendering = false
        }
    }

    override fun draw(canvas: Canvas) {
        if (!rendering) super.draw(canvas)
    }

    override fun onDraw(canvas: Canvas) {
        val c = config.corners
        clip.reset()
        clip.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()),
            floatArrayOf(c[0], c[0], c[1], c[1], c[2], c[2], c[3], c[3]), Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clip)
        snapshot?.let { canvas.drawBitmap(it, null, Rect(0, 0, width, height), paint) }
        overlay.color = config.overlayColor
        canvas.drawPath(clip, overlay)
        canvas.restore()
    }

    /** The blur settings; corners go top-left, top-right, bottom-right, bottom-left. */
    class Builder(val context: Context) {
        /**
         * blurMode is stored but never read, so the view always clips to the rounded rectangle
         * from corners. The library's modes can also give circle and oval shapes.
         */
        var blurMode = 0
        var overlayColor = 0
        var blurRadius = 0f
        val corners = FloatArray(4)

        fun setBlurMode(mode: Int) = apply { blurMode = mode }
        fun setOverlayColor(color: Int) = apply { overlayColor = color }
        fun setBlurRadius(radius: Float) = apply { blurRadius = radius }
        fun setBlurRadius(radius: Int) = setBlurRadius(radius.toFloat())
        fun setCornerRadius(radius: Int) = setCornerRadius(radius, radius, radius, radius)
        fun setCornerRadius(topLeft: Int, topRight: Int, bottomRight: Int, bottomLeft: Int) =
            setCornerRadius(topLeft.toFloat(), topRight.toFloat(), bottomRight.toFloat(), bottomLeft.toFloat())
        fun setCornerRadius(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) = apply {
            corners[0] = topLeft; corners[1] = topRight; corners[2] = bottomRight; corners[3] = bottomLeft
        }
    }

    companion object {
        @JvmStatic
        fun build(context: Context) = Builder(context)
    }
}
