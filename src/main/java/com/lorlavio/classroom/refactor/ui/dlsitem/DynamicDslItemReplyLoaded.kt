/*
 * Receives a page of replies requested by DynamicDslItemReplyMore. It appends the page to the info
 * bean's cached replies and passes the same page to initSubReply so the holder's reply list shows
 * it.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.isListEmpty
import com.lorlavio.classroom.refactor.core.network.PageDataResponse
import com.lorlavio.classroom.refactor.entity.DynamicInfoBean
import com.lorlavio.classroom.refactor.entity.ThemeTopicsReply

class DynamicDslItemReplyLoaded(
    private val info: DynamicInfoBean,
    private val dslItem: DynamicDslItem,
    private val itemHolder: DslViewHolder,
    private val itemPosition: Int,
    private val adapterItem: DslAdapterItem
) : (PageDataResponse<List<ThemeTopicsReply>>) -> Unit {

    override fun invoke(response: PageDataResponse<List<ThemeTopicsReply>>) {
        // A null or empty page does nothing, leaving both the cache and the view unchanged.
        if (!isListEmpty(response.data)) {
            response.data?.apply {
                // If themeTopicsRepliesList is null, the page is not cached but is still shown.
                info.themeTopicsRepliesList?.addAll(this)
                dslItem.initSubReply(
                    false,
                    info,
                    itemHolder,
                    itemPosition,
                    this,
                    adapterItem
                )
            }
        }
    }

}
