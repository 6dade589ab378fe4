/*
 * Binds one relation option from a system dictionary item as a label. Its background and text
 * colour follow the item's isSelect flag, and taps are reported through onSelectListener. The item
 * never changes isSelect itself, so the host must update the flag and rebind for the highlight to
 * move.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.SysDictItem
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.core.extension.color

class StudentRelationDslItem :
    BaseDslItem<SysDictItem>(R.layout.item_student_relation) {

    var onSelectListener: (SysDictItem) -> Unit = {}

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        data?.let { itemData ->
            itemHolder.tv(R.id.tv_relation)?.text = itemData.itemName

            // Both branches set the background and the text colour, so a recycled holder never
            // keeps the previous item's look.
            if (itemData.isSelect) {
                itemHolder.tv(R.id.tv_relation)?.apply {
                    setBackgroundResource(R.drawable.shape_bg_gradient_ffa431_ff8912_max)
                    setTextColor(itemHolder.context.color(R.color.white))
                }
            } else {
                itemHolder.tv(R.id.tv_relation)?.apply {
                    setBackgroundResource(R.drawable.bg_f7f7f7_r_max)
                    setTextColor(itemHolder.context.color(R.color.color_d9000000))
                }
            }

            itemHolder.clickItem {
                onSelectListener(itemData)
            }
        }
    }
}
