/*
 * Builds material list items during a DSL adapter data update. It hands updateOrCreateItemByClass
 * the VideoMaterialListDslItem class, the existing item and a MaterialItemUpdate for the entry's
 * data.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.lorlavio.classroom.refactor.ui.dlsitem.VideoMaterialListDslItem

class MaterialItemUpdater : (DslAdapterItem?,Any?,Int) -> DslAdapterItem? {
    override fun invoke(item: DslAdapterItem?,data:Any?,index:Int): DslAdapterItem? =
        updateOrCreateItemByClass(
            VideoMaterialListDslItem::class.java,
            item,
            MaterialItemUpdate(data),
        )
}
