/*
 * Item factory for the practice list: it reuses or creates a VideoPracticeListDslItem for each
 * entry and runs PracticeItemInit on it.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.lorlavio.classroom.refactor.ui.dlsitem.VideoPracticeListDslItem

internal class PracticeItemCreator(
    private val activity: VideoPlayActivity
) : (DslAdapterItem, Any?, Int) -> DslAdapterItem {
    override fun invoke(item: DslAdapterItem, data: Any?, i: Int) = updateOrCreateItemByClass(
        VideoPracticeListDslItem::class.java, item,
        PracticeItemInit(data, activity)
    )
}
