/*
 * Declares a list item that inflates item_video_center_rating and carries an Int as its data.
 * Binding goes only through BaseDslItem's onItemBind, and no view is filled from that value here.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.base.BaseDslItem

class VideoCenterRatingDslItem : BaseDslItem<Int>(layout = R.layout.item_video_center_rating) {

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        data?.let {
        }
    }

}
