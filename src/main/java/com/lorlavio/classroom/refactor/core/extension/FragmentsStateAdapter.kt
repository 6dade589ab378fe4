/*
 * ViewPager2 adapter whose pages are a fixed list of fragments that were built in advance.
 */
package com.lorlavio.classroom.refactor.core.extension

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentsStateAdapter(
    activity: AppCompatActivity,
    private val fragments: List<Fragment>
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the list's own instance for that position, so each position must lie within the
        // list.
        return fragments[position]
    }
}
