package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.lorlavio.classroom.refactor.ui.dlsitem.VideoAdvertisementDslItem

/**
 * 广告 Item 更新工厂。
 */
class AdItemUpdateFactory(
    private val activity: VideoCenterActivity
) : (DslAdapterItem?, Any?, Int) -> DslAdapterItem? {

    override fun invoke(item: DslAdapterItem?, data: Any?, index: Int): DslAdapterItem? {
        // Attaches a fresh AdItemClickBinder on every update, so each item's click action always
        // points at the current activity.
        return updateOrCreateItemByClass(
            VideoAdvertisementDslItem::class.java,
            item,
            AdItemClickBinder(data, activity)
        )
    }
}
