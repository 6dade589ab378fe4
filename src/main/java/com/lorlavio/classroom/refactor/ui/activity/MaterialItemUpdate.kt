/*
 * Configures a material list item by wiring its click handler to a MaterialItemClick bound to that
 * same item.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.DslAdapterItem
import com.lorlavio.classroom.refactor.ui.dlsitem.VideoMaterialListDslItem

class MaterialItemUpdate(private val data:Any?) : (DslAdapterItem) -> Unit {
    override fun invoke(it: DslAdapterItem) {
        val item = it as VideoMaterialListDslItem
        item.onItemClick = MaterialItemClick(item)
    }
}
