/*
 * Row that inflates item_video_empty. Its String data is not read here, and onItemBind only defers
 * to BaseDslItem, so any content comes from the layout or the base class.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.base.BaseDslItem

class VideoEmptyDslItem : BaseDslItem<String>(R.layout.item_video_empty) {
    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
    }
}
