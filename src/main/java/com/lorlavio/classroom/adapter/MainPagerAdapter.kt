/*
 * Pager adapter backed by parallel lists: addFragment appends a fragment with its tab title and
 * icon, and the getters read them by the same index. Adding does not notify the pager, so
 * fragments added after it has read getCount need a notifyDataSetChanged from the caller.
 */
package com.lorlavio.classroom.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MainPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    private val fragments = mutableListOf<Fragment>()
    private val titles = mutableListOf<String>()
    private val icons = mutableListOf<Int>()
    private val keys = mutableListOf<String>()

    fun addFragment(fragment: Fragment, title: String, icon: Int) {
        fragments.add(fragment)
        titles.add(title)
        icons.add(icon)
    }

    fun addFragment(key: String, fragment: Fragment, title: String, icon: Int) {
        keys.add(key)
        fragments.add(fragment)
        titles.add(title)
        icons.add(icon)
    }

    override fun getItem(position: Int) = fragments[position]
    override fun getCount() = fragments.size
    fun getTitle(position: Int) = titles[position]
    fun getIcon(position: Int) = icons[position]
    /**
     * keys grows only through the keyed overload; positions past its end return an empty string.
     */
    fun getTabKey(position: Int) =keys.getOrNull(position)?:""
}
