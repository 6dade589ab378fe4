/*
 * Supplies one FragmentPointReadContinuousItemPlay page per ChapterData to a ViewPager. Each page
 * receives its chapter, its position and the whole chapter list. submitList swaps the contents of
 * the held list in place and then notifies the pager.
 */
package com.lorlavio.classroom.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.lorlavio.classroom.data.ChapterData
import com.lorlavio.classroom.ui.fragment.FragmentPointReadContinuousItemPlay

class TurnPageContinuousPagerAdapter(
    private var context: Context,
    fm: FragmentManager,
    private var chapterList: MutableList<ChapterData> = mutableListOf()
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    fun submitList(newList: List<ChapterData>) {
        chapterList.clear()
        chapterList.addAll(newList)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return chapterList.size
    }

    override fun getItem(position: Int): Fragment {
        return FragmentPointReadContinuousItemPlay.newInstance(
            context,
            chapterList[position],
            position,
            chapterList
        )
    }

    /**
     * Returning POSITION_NONE makes the pager destroy and recreate every page on
     * notifyDataSetChanged. Because of this, pages built from the old list do not survive
     * submitList.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
