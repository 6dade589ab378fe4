/*
 * Renders its single line of text with a linear gradient as the paint's shader, using colors and
 * orientation from XML attributes or setGradientColors. Every size, text, layout and draw event
 * funnels into updateShader. That method measures the text, compares the result with the
 * lastShader snapshot fields, and builds a new LinearGradient only when some input differs. For a
 * horizontal gradient, the shader is stretched over the measured text width and shifted to where
 * the line starts. That makes the colors follow the glyphs rather than the whole view.
 */
package com.lorlavio.classroom.refactor.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.lorlavio.classroom.R

class GradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var startColor = Color.BLACK
    /**
     * Null means two stops (start to end). A value adds a middle stop at the halfway point.
     */
    private var centerColor: Int? = null
    private var endColor = Color.BLACK
    private var orientation = HORIZONTAL
    /**
     * These fields hold the inputs of the shader last applied, so updateShader can skip rebuilding
     * when none have changed.
     */
    private var lastShaderW = 0
    private var lastShaderH = 0
    private var lastShaderStart = Color.BLACK
    private var lastShaderCenter: Int? = null
    private var lastShaderEnd = Color.BLACK
    private var lastShaderOrientation = HORIZONTAL
    private var lastShaderTextWidth = 0f
    private var lastShaderDrawingStartX = 0f

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView)
            orientation = typedArray.getInt(R.styleable.GradientTextView_gradientOrientation, HORIZONTAL)
            // The fallback is the text color already resolved by the superclass constructor.
            // Leaving both colors out of XML therefore gives a flat gradient in that color.
            startColor = typedArray.getColor(R.styleable.GradientTextView_gradientStartColor, currentTextColor)
            endColor = typedArray.getColor(R.styleable.GradientTextView_gradientEndColor, currentTextColor)
            // The center color is read only when it is present, so centerColor stays null and a
            // two-stop gradient is used unless it is set.
            if (typedArray.hasValue(R.styleable.GradientTextView_gradientCenterColor)) {
                centerColor = typedArray.getColor(R.styleable.GradientTextView_gradientCenterColor, currentTextColor)
            }
            typedArray.recycle()
        }
        setSingleLine()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateShader(w, h)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        updateShader(width, height)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            updateShader(width, height)
        }
    }

    override fun onDraw(canvas: Canvas) {
        // This runs before super.onDraw so the text is painted with the current shader. It is
        // usually a cheap early return because of the snapshot check.
        updateShader(width, height)
        super.onDraw(canvas)
    }

    /**
     * center defaults to null, so a call that omits it drops any earlier center color and falls
     * back to two stops.
     */
    public fun setGradientColors(start: Int, center: Int? = null, end: Int, orientation: Int = HORIZONTAL) {
        this.startColor = start
        this.centerColor = center
        this.endColor = end
        this.orientation = orientation
        updateShader(width, height)
    }

    private fun updateShader(w: Int, h: Int) {
        // Before the first layout the size is 0, so no gradient can be sized. The call returns and
        // a later size change retries.
        if (w == 0 || h == 0) {
            return
        }
        
        // 无文本时不设置着色器
        val text = text
        // With no text, any shader already on the paint is left as it was.
        if (text == null || text.isEmpty()) {
            return
        }
        
        // 计算文本绘制宽度
        val textContent = this.text.toString()
        val paintMeasuredWidth = paint.measureText(textContent)
        // Clamping to at least 1 keeps the gradient from having zero length when the text measures
        // 0.
        val measuredWidth = paintMeasuredWidth.coerceAtLeast(1f)
        
        // 获取实际绘制区域的起点
        val lineLeft = layout?.getLineLeft(0) ?: 0f
        // lineLeft moves with gravity, so centered text starts further right than the left
        // padding.
        val drawingStartX = compoundPaddingLeft + lineLeft
        
        // 确保 textWidth 至少为 1，使用实际文本宽度
        val textWidth = measuredWidth.coerceAtLeast(1f)
        
        // 检查关键参数是否变化
        if (w == lastShaderW && h == lastShaderH &&
            startColor == lastShaderStart &&
            centerColor == lastShaderCenter &&
            endColor == lastShaderEnd &&
            orientation == lastShaderOrientation &&
            textWidth == lastShaderTextWidth &&
            drawingStartX == lastShaderDrawingStartX &&
            paint.shader != null) {
            // 所有参数都未变化，无需更新
            return
        }
        
        // 根据渐变方向调整渐变终点
        val startX = 0f
        val startY = 0f
        
        // 创建新的着色器
        val shader: LinearGradient = when {
            // The stops are at 0, 0.5 and 1. With textWidth 120, the center color falls 60 px into
            // the text.
            centerColor != null -> {
                // 使用三段渐变（使用实际文本宽度）
                LinearGradient(
                    startX,
                    startY,
                    if (orientation == HORIZONTAL) textWidth else 0f,
                    if (orientation == VERTICAL) h.toFloat() else 0f,
                    intArrayOf(startColor, centerColor!!, endColor),
                    floatArrayOf(0f, 0.5f, 1f),
                    Shader.TileMode.CLAMP
                )
            }
            else -> {
                // 使用两段渐变（使用实际文本宽度）
                LinearGradient(
                    startX,
                    startY,
                    if (orientation == HORIZONTAL) textWidth else 0f,
                    if (orientation == VERTICAL) h.toFloat() else 0f,
                    startColor,
                    endColor,
                    Shader.TileMode.CLAMP
                )
            }
        }
        
        // 对于水平渐变，设置 matrix 来匹配实际绘制区域的起点
        if (orientation == HORIZONTAL) {
            // For example, with compoundPaddingLeft 16, lineLeft 0 and textWidth 120, the gradient
            // runs from x=16 to x=136. CLAMP paints anything outside that range in the end colors.
            val matrix = Matrix()
            matrix.setTranslate(drawingStartX, 0f)
            shader.setLocalMatrix(matrix)
        }
        
        // 应用着色器到画笔
        paint.shader = shader
        
        // 记录本次更新的参数
        lastShaderW = w
        // The snapshot is stored only after a successful rebuild, so early returns leave the last
        // applied values in place.
        lastShaderH = h
        lastShaderStart = startColor
        lastShaderCenter = centerColor
        lastShaderEnd = endColor
        lastShaderOrientation = orientation
        lastShaderTextWidth = textWidth
        lastShaderDrawingStartX = drawingStartX
        
        // 强制重绘
        invalidate()
    }

    public companion object {
        public const val HORIZONTAL: Int = 0
        public const val VERTICAL: Int = 1
    }
}
