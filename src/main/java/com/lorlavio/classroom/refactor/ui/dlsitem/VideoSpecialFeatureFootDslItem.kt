/*
 * Footer row that only wires a tap on the tv_all text, not the whole row, to onClickAction; its
 * String data is never read here, so callers just set the callback before binding.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.core.extension.click

class VideoSpecialFeatureFootDslItem :
    BaseDslItem<String>(R.layout.item_video_special_feature_foot) {

    var onClickAction: () -> Unit = {}

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        itemHolder.tv(R.id.tv_all)?.click(block = {
            onClickAction()
        })
    }

}
