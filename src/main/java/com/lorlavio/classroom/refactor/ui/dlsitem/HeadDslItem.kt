/*
 * Binding runs the base bind first, then writes non-null data into tv_head_name. Null data leaves
 * the view's text unchanged.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.base.BaseDslItem

/**
 * Header row of the plan and video-study lists; it spans the full row of their grids. A title
 * given as item data replaces the layout's own heading.
 */
class HeadDslItem : BaseDslItem<String>(R.layout.item_head) {
    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        data?.let { itemHolder.tv(R.id.tv_head_name)?.text = it }
    }
}
