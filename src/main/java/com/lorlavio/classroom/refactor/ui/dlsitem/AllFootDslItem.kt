/*
 * A footer list item that inflates the item_all_foot layout for String data, runs the base binding
 * first and then registers a click handler on the item.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.base.BaseDslItem

class AllFootDslItem : BaseDslItem<String>(R.layout.item_all_foot) {

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        itemHolder.clickItem {

        }
    }
}
