// Stand-in for the outside library DslTabLayout (com.angcyo.tablayout), written for this project
// from its callers: ties a ViewPager2 to a DslTabLayout both ways.
package com.angcyo.tablayout.delegate2

import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.ViewPagerDelegate

open class ViewPager2Delegate(
    val viewPager: ViewPager2,
    val dslTabLayout: DslTabLayout?
) : ViewPagerDelegate {

    init {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Unlike the library, scroll offsets are not forwarded, so the indicator ignores
            // swipes.
            override fun onPageSelected(position: Int) {
                dslTabLayout?.setCurrentItem(position, true, false)
            }
        })
        dslTabLayout?.setupViewPager(this)
    }

    override fun onSetCurrentItem(fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean) {
        if (viewPager.currentItem != toIndex) viewPager.setCurrentItem(toIndex, fromUser)
    }
}
