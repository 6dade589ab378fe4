/*
 * Stores the chosen menu position on the fragment, then navigates to the first chapter whose
 * menuId matches the item's id.
 */
package com.lorlavio.classroom.ui.fragment

import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.data.PointReadData

internal class JumpTargetPageAction(
    private val fragment: ClickReadFragment,
    private val position: Int,
    private val item: PointReadData
) : Function0<Unit> {

    override fun invoke() {
        fragment.menuSelectIndex = position
        // Gives -1 when no chapter matches, and that -1 is still passed on.
        val targetIndex = fragment.chapterList.indexOfFirst { it.menuId == item.id }
        LogUtils.i("onPageClick targetIndex=$targetIndex")
        fragment.navigateToNextPage(targetIndex)
    }


}
