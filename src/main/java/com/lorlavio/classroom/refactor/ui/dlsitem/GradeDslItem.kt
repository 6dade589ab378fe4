/*
 * Binds a dictionary item into a grade row: the item's name fills the text view, and a tap on it
 * passes the tapped view to the item's click callback.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.SysDictItem
import com.lorlavio.classroom.databinding.ItemUpgradeNextGradeBinding
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.core.extension.click

class GradeDslItem : BaseDslItem<SysDictItem>(R.layout.item_upgrade_next_grade) {

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        // getBinding may return null, and then nothing is bound.
        getBinding<ItemUpgradeNextGradeBinding>(itemHolder)?.run {
            // With null data, the text and the click listener are not touched.
            data?.let {
                tvGradeName.text = it.itemName
                // itemClick is read when the tap happens, so a null callback makes the tap do
                // nothing.
                tvGradeName.click { view ->
                    itemClick?.invoke(view)
                }
            }
        }
    }
}
