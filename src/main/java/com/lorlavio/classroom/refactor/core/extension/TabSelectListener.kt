/*
 * Selection callback for a DslTabLayout that turns the selected tab view into its child index and
 * passes that index to updateTabIndicator.
 */
package com.lorlavio.classroom.refactor.core.extension

import android.view.View
import com.angcyo.tablayout.DslTabLayout

/** 当选择了新的 Tab */
internal class TabSelectListener(
    private val updateTabIndicator: (Int) -> Unit,
    private val tabLayout: DslTabLayout
) : (View?, List<View>, Boolean, Boolean) -> Unit {

    override fun invoke(
        fromView: View?,
        selectViewList: List<View>,
        reselect: Boolean,
        fromUser: Boolean
    ) {
        // The last selected view counts as the current tab, and an empty list or a view not in the
        // layout gives -1.
        val tabIndex = selectViewList.lastOrNull()?.let { tabLayout.indexOfChild(it) } ?: -1
        updateTabIndicator(tabIndex)
    }

}
