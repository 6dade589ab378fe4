/*
 * Builds or reuses a VideoVipDslItem row for one VIP bean through updateOrCreateItemByClass, with
 * a VideoVipItemUpdater bound to that bean and the activity.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.lorlavio.classroom.refactor.ui.dlsitem.VideoVipDslItem

internal class VideoVipItemCreator(
    private val activity: VideoCenterActivity
) : (DslAdapterItem?, Any?, Int) -> DslAdapterItem {
    override fun invoke(item: DslAdapterItem?, bean: Any?, position: Int): DslAdapterItem =
        updateOrCreateItemByClass(
            VideoVipDslItem::class.java,
            item,
            VideoVipItemUpdater(bean, activity)
        )
}
