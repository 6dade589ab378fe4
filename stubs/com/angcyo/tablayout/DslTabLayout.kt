// Stand-in for the outside library DslTabLayout (com.angcyo.tablayout), written for this project
// from its callers: a row of tab views (its children) with one selected tab, select listeners,
// an indicator under (or behind) the selected tab and an optional pager kept in step.
package com.angcyo.tablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Built on LinearLayout, so the tabs never scroll. The library's DslTabLayout is a ViewGroup that
 * scrolls its tabs sideways when they do not fit.
 */
open class DslTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    class LayoutParams : LinearLayout.LayoutParams {
        constructor(width: Int, height: Int) : super(width, height)
        constructor(source: ViewGroup.LayoutParams) : super(source)

        companion object {
            const val MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT
            const val WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    /** Every tab gets the same width. */
    var itemIsEquWidth: Boolean = false
        set(value) {
            field = value
            requestLayout()
        }

    val tabIndicator: DslTabIndicator = DslTabIndicator(this)

    var tabLayoutConfig: DslTabLayoutConfig? = null

    /** Index of the selected tab, -1 before any. */
    var currentItemIndex: Int = -1
        private set

    private var viewPagerDelegate: ViewPagerDelegate? = null

    init {
        orientation = HORIZONTAL
        setWillNotDraw(false)
        // The library's own layout attributes for the tab colours, where a layout gives them.
        attrColor(attrs, "tab_select_color")?.let { color -> config().tabSelectColor = color }
        attrColor(attrs, "tab_deselect_color")?.let { color -> config().tabDeselectColor = color }
        attrColor(attrs, "tab_indicator_color")?.let { color -> tabIndicator.indicatorColor = color }
    }

    private fun config() = tabLayoutConfig ?: DslTabLayoutConfig(this).also { tabLayoutConfig = it }

    /** The colour the layout gives attribute [name] (app:[name]), null when it gives none. */
    private fun attrColor(attrs: AttributeSet?, name: String): Int? {
        val id = resources.getIdentifier(name, "attr", context.packageName)
        if (attrs == null || id == 0) return null
        val values = context.obtainStyledAttributes(attrs, intArrayOf(id))
        return try {
            if (values.hasValue(0)) values.getColor(0, 0) else null
        } finally {
            values.recycle()
        }
    }

    fun setTabLayoutConfig(config: DslTabLayoutConfig.() -> Unit) {
        val tabConfig = tabLayoutConfig ?: DslTabLayoutConfig(this).also { tabLayoutConfig = it }
        tabConfig.config()
        updateTabViews()
    }

    fun configTabLayoutConfig(config: DslTabLayoutConfig.() -> Unit) = setTabLayoutConfig(config)

    fun setupViewPager(delegate: ViewPagerDelegate) {
        viewPagerDelegate = delegate
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener { setCurrentItem(indexOfChild(it), true, true) }
        updateTabViews()
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        if (currentItemIndex >= childCount) currentItemIndex = -1
    }

    /**
     * Selects tab [index]: [notify] calls the select listeners, [fromUser] is passed on to them.
     * A pager set up with [setupViewPager] is moved to the same page.
     */
    @JvmOverloads
    fun setCurrentItem(index: Int, notify: Boolean = true, fromUser: Boolean = false) {
        if (index !in 0 until childCount) return
        val fromIndex = currentItemIndex
        val reselect = fromIndex == index
        currentItemIndex = index
        updateTabViews()
        if (notify) {
            tabLayoutConfig?.let { config ->
                config.onSelectViewChange(getChildAt(fromIndex), listOf(getChildAt(index)), reselect, fromUser)
                config.onSelectIndexChange(fromIndex, listOf(index), reselect, fromUser)
            }
        }
        if (!reselect) viewPagerDelegate?.onSetCurrentItem(fromIndex, index, reselect, fromUser)
        invalidate()
    }

    private fun updateTabViews() {
        val config = tabLayoutConfig
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val selected = i == currentItemIndex
            child.isSelected = selected
            if (config == null) continue
            val textView = (if (config.tabTextViewId != View.NO_ID) child.findViewById(config.tabTextViewId) else null)
                ?: child as? TextView ?: continue
            if (config.tabEnableTextColor) {
                (if (selected) config.tabSelectColor else config.tabDeselectColor)?.let { textView.setTextColor(it) }
            }
            // Here the size switches at once when a tab is selected, while the library also blends
            // the text size between tabs as a pager is dragged.
            if (config.tabEnableGradientTextSize && config.tabTextMinSize > 0 && config.tabTextMaxSize > 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, if (selected) config.tabTextMaxSize else config.tabTextMinSize)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (itemIsEquWidth) {
            for (i in 0 until childCount) {
                (getChildAt(i).layoutParams as? LinearLayout.LayoutParams)?.apply {
                    width = 0
                    weight = 1f
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (tabIndicator.indicatorStyle == DslTabIndicator.INDICATOR_STYLE_BACKGROUND) tabIndicator.draw(canvas)
        super.dispatchDraw(canvas)
        if (tabIndicator.indicatorStyle != DslTabIndicator.INDICATOR_STYLE_BACKGROUND) tabIndicator.draw(canvas)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LinearLayout.LayoutParams =
        LayoutParams(super.generateLayoutParams(attrs))

    override fun generateDefaultLayoutParams(): LinearLayout.LayoutParams =
        LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
}

/** How the tabs look and what is called when the selection changes. */
class DslTabLayoutConfig(val tabLayout: DslTabLayout) {
    /** Id of the TextView inside each tab; the tab itself when it is a TextView. */
    var tabTextViewId: Int = View.NO_ID

    @set:JvmName("tabEnableTextColorProp")
    var tabEnableTextColor: Boolean = true

    /** Text color of the selected tab; null leaves the tab's own color. */
    @set:JvmName("tabSelectColorProp")
    var tabSelectColor: Int? = null

    @set:JvmName("tabDeselectColorProp")
    var tabDeselectColor: Int? = null

    /** The selected tab's text takes [tabTextMaxSize] (px), the others [tabTextMinSize]. */
    @set:JvmName("tabEnableGradientTextSizeProp")
    var tabEnableGradientTextSize: Boolean = false
    var tabTextMinSize: Float = 0f
    var tabTextMaxSize: Float = 0f

    /** (view selected before, views selected now, same tab again, from a tap). */
    var onSelectViewChange: (View?, List<View>, Boolean, Boolean) -> Unit = { _, _, _, _ -> }

    /** (index selected before, indexes selected now, same tab again, from a tap). */
    @set:JvmName("onSelectIndexChangeProp")
    var onSelectIndexChange: (Int, List<Int>, Boolean, Boolean) -> Unit = { _, _, _, _ -> }

    fun setTabSelectColor(color: Int) {
        tabSelectColor = color
    }

    fun setTabDeselectColor(color: Int) {
        tabDeselectColor = color
    }

    fun setTabEnableTextColor(enable: Boolean) {
        tabEnableTextColor = enable
    }

    fun setTabEnableGradientTextSize(enable: Boolean) {
        tabEnableGradientTextSize = enable
    }

    fun setOnSelectIndexChange(action: (Int, List<Int>, Boolean, Boolean) -> Unit) {
        onSelectIndexChange = action
    }
}

/** The mark of the selected tab: a bar under it, or its background (style 4). */
class DslTabIndicator(private val tabLayout: DslTabLayout) {
    companion object {
        const val INDICATOR_STYLE_BOTTOM = 2
        const val INDICATOR_STYLE_BACKGROUND = 4
    }

    var indicatorStyle: Int = INDICATOR_STYLE_BOTTOM
    /** px; MATCH_PARENT (-1) or 0 takes the tab's width. */
    var indicatorWidth: Int = ViewGroup.LayoutParams.MATCH_PARENT
    /** px; MATCH_PARENT (-1) takes the tab's height. */
    var indicatorHeight: Int = (3 * tabLayout.resources.displayMetrics.density).toInt()
    /**
     * draw never reads this and always centres the indicator on the tab, while the library places
     * the indicator by this gravity.
     */
    var indicatorGravity: Int = 4

    /**
     * Stored but never read, so the indicator jumps straight to the new tab, while the library
     * animates it there when this is true.
     */
    @set:JvmName("indicatorAnimProp")
    var indicatorAnim: Boolean = true

    @set:JvmName("indicatorColorProp")
    var indicatorColor: Int = Color.GRAY

    /** Fill and corner radius of the indicator. */
    val drawable = DslGradientDrawable()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    fun setIndicatorColor(color: Int) {
        indicatorColor = color
        drawable.gradientSolidColor = null
        tabLayout.invalidate()
    }

    fun setIndicatorAnim(anim: Boolean) {
        indicatorAnim = anim
    }

    fun configDrawable(config: DslGradientDrawable.() -> Unit) {
        drawable.config()
        tabLayout.invalidate()
    }

    fun draw(canvas: Canvas) {
        val tab = tabLayout.getChildAt(tabLayout.currentItemIndex) ?: return
        val width = if (indicatorWidth <= 0) tab.width else indicatorWidth
        val height = if (indicatorHeight < 0) tab.height else indicatorHeight
        val centerX = (tab.left + tab.right) / 2f
        val top = if (indicatorStyle == INDICATOR_STYLE_BACKGROUND) (tab.top + tab.bottom - height) / 2f
        else (tabLayout.height - height).toFloat()
        rect.set(centerX - width / 2f, top, centerX + width / 2f, top + height)
        paint.color = drawable.gradientSolidColor ?: indicatorColor
        canvas.drawRoundRect(rect, drawable.radius, drawable.radius, paint)
    }
}

/** Fill color and corner radius of the indicator. */
class DslGradientDrawable {
    var gradientSolidColor: Int? = null
    var radius: Float = 0f

    fun fillRadii(radius: Float) {
        this.radius = radius
    }
}

/** Keeps a pager on the page of the selected tab. */
interface ViewPagerDelegate {
    fun onSetCurrentItem(fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean)
}
