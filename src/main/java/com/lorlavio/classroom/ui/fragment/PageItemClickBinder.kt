/*
 * Initializes rows made by the page updater: casts each to the detail item type and sets the page
 * position handler as its click listener.
 */
package com.lorlavio.classroom.ui.fragment

import com.angcyo.dsladapter.DslAdapterItem
import com.lorlavio.classroom.ui.dslitem.AudioAlbumDetailDslItem

class PageItemClickBinder(
    private val data: Any?,
    private val detailFragment: AudioAlbumDetailFragment
) : (DslAdapterItem) -> Unit {
    override fun invoke(dslItem: DslAdapterItem) {
        (dslItem as AudioAlbumDetailDslItem).apply {
            clickActionListener = PageAlbumPositionHandler(detailFragment)
        }
    }
}
