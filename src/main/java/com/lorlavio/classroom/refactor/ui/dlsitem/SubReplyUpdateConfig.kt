/*
 * Sets up a DslAdapter data update for a page of sub-replies. It sets the page number, page size
 * and list to load. It also installs UpdateOrCreateFirstItem, so each row is reused or created as
 * a DynamicFirstDslItem filled from the captured row state.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.data.UpdateDataConfig
import com.lorlavio.classroom.refactor.entity.DynamicInfoBean

class SubReplyUpdateConfig(
    private val requestPage: Int,
    private val requestPageSize: Int,
    private val dataList: List<*>?,
    private val dynamicDslItem: DynamicDslItem,
    private val itemHolder: DslViewHolder,
    private val info: DynamicInfoBean,
    private val itemPosition: Int,
    private val adapterItem: DslAdapterItem
) : (UpdateDataConfig) -> Unit {
    override fun invoke(config: UpdateDataConfig) {
        config.updatePage = requestPage
        config.pageSize = requestPageSize
        // A null list is passed through unchanged.
        config.updateDataList = dataList
        // Each config gets its own factory, which carries the holder, info and position down to
        // MergeDynamicFirstItem.
        config.updateOrCreateItem = UpdateOrCreateFirstItem(
            dynamicDslItem = dynamicDslItem,
            itemHolder = itemHolder,
            info = info,
            itemPosition = itemPosition,
            adapterItem = adapterItem
        )
    }
}
