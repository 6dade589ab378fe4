/*
 * Renders one selectable chip for a SysDictItem, showing itemName and switching between a selected
 * style (white text on a gradient) and an unselected style (dark text on a light rounded
 * background) according to isSelect. Clicks are passed to itemActionListener as the adapter
 * position, so the caller decides how selection changes.
 */
package com.lorlavio.classroom.ui.dslitem

import androidx.core.content.ContextCompat
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.SysDictItem

class CurseVolumeDslItem:BaseDslItem<SysDictItem>(R.layout.item_curse_volume) {
    var itemActionListener : (position : Int) -> Unit = {}

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        // When data is null, nothing below runs and the views are left untouched.
        data?.let {
            val tvName =  itemHolder.tv(R.id.tv_name)
            tvName?.text = it.itemName
            // Both branches set the text color and the background, so a rebound row whose isSelect
            // has changed replaces the earlier styling.
            if(it.isSelect){
                itemHolder.tv(R.id.tv_name)?.apply {
                    setTextColor(ContextCompat.getColor(itemHolder.context, R.color.white))
                    setBackgroundResource(R.drawable.ai_gradient_ffffa431_ffff8912_bg)
                }
            } else {
                itemHolder.tv(R.id.tv_name)?.apply {
                    setTextColor(ContextCompat.getColor(itemHolder.context, R.color.color_d9000000))
                    setBackgroundResource(R.drawable.shape_fff7f7f7_max)
                }
            }
            // The position is captured when the row is bound, so the listener receives the index
            // from the latest bind.
            itemHolder.clickItem {
                itemActionListener(itemPosition)
            }
        }

    }

}
