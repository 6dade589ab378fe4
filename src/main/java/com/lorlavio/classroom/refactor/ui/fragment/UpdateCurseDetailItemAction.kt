/*
 * Sets up one CurseDetailListIDslItem from the shared tab info and sends its item clicks to
 * VideoAlbumClickAction.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import com.angcyo.dsladapter.DslAdapterItem
import com.lorlavio.classroom.data.CurseTabListInfoData
import com.lorlavio.classroom.ui.dslitem.CurseDetailListIDslItem

/**
 * Purpose: Updates list item properties from the tab list info and registers click listeners.
 */
class UpdateCurseDetailItemAction(
    private val payload: Any?,
    private val tabListInfo: CurseTabListInfoData,
    private val fragment: SynchronousCurseDetailFragment
) : (DslAdapterItem) -> Unit {
    /**
     * The cast throws on any other item type; UpdateOrCreateCurseItemAction only asks for
     * CurseDetailListIDslItem instances.
     */
    override fun invoke(dslItem: DslAdapterItem) {
        (dslItem as CurseDetailListIDslItem).apply {
            // Missing tab values fall back to 0 trials and no video.
            trialTopNum = tabListInfo.trialTopNum ?: 0
            isHaveVideo = tabListInfo.isHave ?: false
            onItemClickListener = VideoAlbumClickAction(fragment, this)
        }
    }
}
