/*
 * Pages one FragmentPointRead per chapter, and only the visible page is resumed.
 */
package com.lorlavio.classroom.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.lorlavio.classroom.data.ChapterData
import com.lorlavio.classroom.ui.fragment.FragmentPointRead

class PointReadImagePagerAdapter(
    fm: FragmentManager,
    private val chapterList: MutableList<ChapterData> = mutableListOf(),
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    fun submitList(newList: List<ChapterData>) {
        // The list passed to the constructor is cleared and refilled in place, so a caller holding
        // it sees the new contents.
        chapterList.clear()
        chapterList.addAll(newList)
        notifyDataSetChanged() // 强制更新所有页面
    }

    override fun getCount(): Int = chapterList.size

    override fun getItem(position: Int): Fragment {
        return FragmentPointRead.newInstance(chapterList[position])
    }

    /**
     * With POSITION_NONE, every existing page is destroyed on notifyDataSetChanged, and getItem
     * builds it again from the new list.
     */
    override fun getItemPosition(obj: Any): Int {
        // 强制每次数据变化时重新创建Fragment
        return POSITION_NONE
    }
}
