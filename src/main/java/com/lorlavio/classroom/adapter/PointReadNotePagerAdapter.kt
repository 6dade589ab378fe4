/*
 * Serves note fragments from a list in insertion order. Because of
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches RESUMED.
 */
package com.lorlavio.classroom.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * One page per point-read note, in the order they are added.
 */
class PointReadNotePagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragments = mutableListOf<Fragment>()

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }

    /**
     * The pager keeps showing the old pages until the caller calls notifyDataSetChanged.
     */
    fun clearFragments() {
        fragments.clear()
    }

    override fun getItem(position: Int) = fragments[position]
    override fun getCount() = fragments.size
}
