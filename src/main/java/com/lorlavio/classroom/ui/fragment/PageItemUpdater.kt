/*
 * Update-or-create callback for the page config: obtains an item of the detail type from the
 * current one, which may be null, and binds its click listener through the page binder.
 */
package com.lorlavio.classroom.ui.fragment

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.lorlavio.classroom.ui.dslitem.AudioAlbumDetailDslItem

class PageItemUpdater(
    private val detailFragment: AudioAlbumDetailFragment
) : (DslAdapterItem?, Any?, Int) -> DslAdapterItem {
    override fun invoke(dslItem: DslAdapterItem?, data: Any?, position: Int): DslAdapterItem {
        return updateOrCreateItemByClass(AudioAlbumDetailDslItem::class.java, dslItem, PageItemClickBinder(data, detailFragment))
    }
}
