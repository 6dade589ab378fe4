/*
 * Pages one `CourseFragment` per category, and the page count and titles come from the list given
 * at construction. Fragments receive only their index; category data reaches them through
 * `CourseViewModel` via `notifyCategoryChange`. Every fragment gets the same click forwarder, so
 * assigning `onItemClickListener` later still reaches pages that already exist.
 */
package com.lorlavio.classroom.adapter

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.lorlavio.classroom.data.CruseInfoData
import com.lorlavio.classroom.ui.fragment.CourseFragment
import com.lorlavio.classroom.viewmodel.CourseViewModel

class CoursePagerAdapter(fm: FragmentManager, private val categories: List<CruseInfoData>?, private val courseViewModel: CourseViewModel?) : FragmentPagerAdapter(fm){

    override fun getCount(): Int {
        return categories?.size ?: 0
    }

    /**
     * Called only when the FragmentManager has no fragment for this position, which is why the
     * listener is attached in `instantiateItem` instead of here.
     */
    override fun getItem(position: Int): CourseFragment {
        return CourseFragment.newInstance(position)
    }

    fun getTitle(position: Int): String {
        // A null list or null `subjectName` gives an empty title, but a position beyond the list
        // size throws.
        return categories?.get(position)?.subjectName ?: ""
    }

    /**
     * Updates only the view model, keyed by index; `categories`, and therefore the count and
     * titles, stay as constructed.
     */
    fun notifyCategoryChange(newCategories: List<CruseInfoData>?) {
        newCategories?.forEachIndexed { index, categoryWithChildren ->
            courseViewModel?.updatePositionData(index, categoryWithChildren)
        }
    }


    var onItemClickListener: (Int?) -> Unit = {}

    // Shared by every fragment; forwards clicks to the current onItemClickListener
    private val itemClickListener = object : CourseFragment.CourseListener {
        override fun onItemClickListener(id: Int?) {
            this@CoursePagerAdapter.onItemClickListener.invoke(id)
        }
    }

    /**
     * `super` may return a fragment restored by the FragmentManager, so the listener is reattached
     * on every call, covering both new and restored pages.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return (super.instantiateItem(container, position) as CourseFragment).apply {
                setListener(itemClickListener)
            }
    }
}
