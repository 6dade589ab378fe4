/*
 * Creates or reuses list items for the album adapter, always as CommentVideoAlbumDslItem, with
 * each item configured from the fragment's current state.
 */
package com.lorlavio.classroom.ui.fragment

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.lorlavio.classroom.ui.dslitem.CommentVideoAlbumDslItem

class CommonVideoAlbumItemFactory(private val fragment: CommonVideoAlbumFragment) :
    (DslAdapterItem?, Any?, Int) -> DslAdapterItem? {

    /**
     * The data and position arguments are ignored. Only the old item, the item class and a new
     * fragment-bound updater are passed on.
     */
    override fun invoke(oldItem: DslAdapterItem?, data: Any?, position: Int): DslAdapterItem? =
        updateOrCreateItemByClass(CommentVideoAlbumDslItem::class.java, oldItem, CommonVideoAlbumItemUpdater(fragment))
}
