/*
 * Sizes a ViewPager to its tallest attached page and feeds it pages as ready-made views.
 * setViews() swaps the list and notifies the pager. Every page then reports POSITION_NONE, so the
 * pager destroys and reinstantiates all pages, and the next measure pass picks up their new
 * height.
 */
package com.lorlavio.classroom.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager whose height follows the tallest of its pages (a plain ViewPager needs a fixed one).
 */
class AutoHeightViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // UNSPECIFIED lets each page report its natural height. Only pages the pager currently
            // holds as children are measured, so pages outside the offscreen limit do not count.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            height = maxOf(height, child.measuredHeight)
        }
        // With no children, or only zero-height ones, the parent's spec is kept unchanged.
        val spec = if (height > 0) MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY) else heightMeasureSpec
        super.onMeasure(widthMeasureSpec, spec)
    }
}

/**
 * Pages of an [AutoHeightViewPager] given as ready views; setViews() replaces them.
 */
class AutoHeightPagerAdapter : PagerAdapter() {
    private val views = mutableListOf<View>()

    fun setViews(list: List<View>) {
        views.clear()
        views.addAll(list)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = views.size

    /**
     * Each page's key object is the view itself, as instantiateItem returns it.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // A view can have only one parent, so it is detached from any earlier container before
        // being added.
        val view = views[position]
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * Treats every page as gone after notifyDataSetChanged(), so views set by setViews() replace
     * the old ones.
     */
    override fun getItemPosition(obj: Any): Int = POSITION_NONE
}
