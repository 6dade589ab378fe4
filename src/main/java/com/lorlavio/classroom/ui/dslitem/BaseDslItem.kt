/*
 * A base list item that sets its layout from the constructor and stores each bind's item data as
 * data.
 */
package com.lorlavio.classroom.ui.dslitem

import androidx.annotation.LayoutRes
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder

open class BaseDslItem<T>(@LayoutRes var layout: Int) : DslAdapterItem() {

    /**每个item需要的数据*/
    var data: T? = null

    init {
        itemLayoutId = layout
    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        // Refreshed on every bind, so subclasses must call super before they read data.
        data = itemData as T
    }
}
