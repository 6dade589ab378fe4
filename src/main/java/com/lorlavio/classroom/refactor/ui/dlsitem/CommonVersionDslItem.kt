/*
 * Renders one dictionary entry as a selectable version chip, reusing the grade layout. The entry's
 * name is shown, isSelect chooses highlighted or plain styling, and tapping the row passes the
 * entry to the host's listener.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import android.graphics.Typeface
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.SysDictItem
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.core.extension.click

/**
 * 描述　: 版本适配器
 */
class CommonVersionDslItem : BaseDslItem<SysDictItem>(R.layout.item_common_grade) {
    /**
     * Does nothing by default, so a tap has no effect until the host sets a handler.
     */
    var onSelectedListener: (bean: SysDictItem) -> Unit = {}
    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        data?.let {

            itemHolder.tv(R.id.tv_data)?.text = it.itemName

            // Both branches fully restyle the background, typeface and colour, because rows are
            // recycled and would otherwise show stale selection styling.
            if (it.isSelect) {
                itemHolder.itemView.setBackgroundResource(R.drawable.shape_fffff6ed_max)
                itemHolder.tv(R.id.tv_data)?.let { item ->
                    item.setTypeface(
                        item.typeface, Typeface.BOLD
                    )
                    item.setTextColor(itemHolder.context.getColor(R.color.color_ffff8912))
                }
            } else {
                itemHolder.itemView.setBackgroundResource(R.drawable.shape_device_bg)
                itemHolder.tv(R.id.tv_data)?.let { item ->
                    item.setTypeface(null, Typeface.NORMAL)
                    // Normal weight with a null typeface drops back to the default family rather
                    // than the one the bold branch kept.
                    item.setTextColor(itemHolder.context.getColor(R.color.color_d9000000))
                }
            }

            // Nothing here changes isSelect, so the style only updates when the row is bound
            // again.
            itemHolder.itemView.click { _ ->
                onSelectedListener(it)
            }
        }
    }

}
