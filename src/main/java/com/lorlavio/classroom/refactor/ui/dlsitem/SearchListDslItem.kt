/*
 * Shows a video search result's name and passes the bound bean to onClickAction when the row is
 * tapped.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.entity.VideoSearchInfoBean

class SearchListDslItem : BaseDslItem<VideoSearchInfoBean>(R.layout.item_search_list) {

    /**
     * The default does nothing, so taps are ignored until the caller assigns a handler.
     */
    var onClickAction: (VideoSearchInfoBean) -> Unit = { _ -> }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        // With null data neither the name nor the click handler is bound.
        data?.let {
            itemHolder.tv(R.id.tv_search_name)?.text = it.videoName

            itemHolder.clickItem { _ ->
                onClickAction(it)
            }
        }
    }
}
