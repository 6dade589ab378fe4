/*
 * Keeps fragments and titles in two lists that are always appended together, so index i of each
 * list belongs to the same page. ViewPager2 receives the stored fragment for each position.
 */
package com.lorlavio.classroom.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of the grade / region picker sheet: each added fragment with its title.
 */
class SelectGradeRegionPageAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    private val fragments = mutableListOf<Fragment>()
    private val titles = mutableListOf<String>()

    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    override fun getItemCount() = fragments.size

    /**
     * Returns the same stored instance each time instead of building a new one.
     */
    override fun createFragment(position: Int) = fragments[position]
}
