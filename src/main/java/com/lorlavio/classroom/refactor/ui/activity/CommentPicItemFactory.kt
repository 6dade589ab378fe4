/*
 * Item factory used by the paged update for each data entry: updateOrCreateItemByClass reuses or
 * builds a CommentPicDslItem and applies a CommentPicItemUpdate carrying the same DynamicInfoBean
 * and activity, so a picture tap can reach the full image list.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.lorlavio.classroom.refactor.entity.DynamicInfoBean
import com.lorlavio.classroom.refactor.ui.dlsitem.CommentPicDslItem

class CommentPicItemFactory(
    private val infoBean: DynamicInfoBean,
    private val activity: DynamicDetailActivity
) : (DslAdapterItem, Any?, Int) -> DslAdapterItem {
    override fun invoke(
        it: DslAdapterItem,
        item: Any?,
        itemPosition: Int
    ): DslAdapterItem = updateOrCreateItemByClass(
        CommentPicDslItem::class.java, it, CommentPicItemUpdate(item, infoBean, activity)
    )
}
