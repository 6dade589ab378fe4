/*
 * Shows one scan type string in tv_type and runs clickAction when the row is tapped; clickAction
 * defaults to a no-op, so it must be set before taps do anything.
 */
package com.lorlavio.classroom.ui.dslitem

import android.widget.TextView
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R

class ScanTypeItem : BaseDslItem<String>(R.layout.item_scan_type) {
    var clickAction: () -> Unit = {}

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        // With no data, binding stops after the base bind, leaving the text and click handler from
        // the holder's earlier use.
        val data = this.data ?: return
        itemHolder.tv(R.id.tv_type)?.text = data
        itemHolder.clickItem {
            clickAction.invoke()
        }
    }
}
