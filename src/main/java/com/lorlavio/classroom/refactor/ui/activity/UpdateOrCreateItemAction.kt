/*
 * Item factory for list updates that reuses or creates a VideoCenterAlbumDslItem for each data
 * bean and attaches the album's click handling.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.lorlavio.classroom.data.AudioAlbumInfo
import com.lorlavio.classroom.refactor.ui.dlsitem.VideoCenterAlbumDslItem

class UpdateOrCreateItemAction(
    private val activity: VideoCenterAlbumActivity,
    private val info: AudioAlbumInfo
) : (DslAdapterItem?, @ParameterName(name = "itemDataBean") Any?, @ParameterName(
        name = "itemIndex"
    ) Int) -> DslAdapterItem? {
    override fun invoke(
        updateItem: DslAdapterItem?,
        itemDataBean: Any?,
        itemIndex: Int
    ): DslAdapterItem? {
        // The bean, activity and album info go into a VideoItemBindAction, passed as the init
        // block for the reused or new item, which sets the item's video click listener.
        return updateOrCreateItemByClass(
            VideoCenterAlbumDslItem::class.java,
            updateItem,
            VideoItemBindAction(itemDataBean, activity, info)
        )
    }
}
