/*
 * Fills one dsl adapter update of the coin condition list with its page, page size and data. Each
 * row is built through a CoinItemUpdater tied to the pop.
 */
package com.lorlavio.classroom.refactor.ui.popup

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.data.UpdateDataConfig
import com.lorlavio.classroom.refactor.entity.ConditionInfoBean

internal class CoinDataConfig(
    val requestPage: Int,
    val requestPageSize: Int,
    val dataList: List<ConditionInfoBean>,
    val alwaysEnableLoadMoreIndex: Int,
    val items: List<*>?,
    val owner: VideoSortPop
) : (UpdateDataConfig) -> Unit {
    override fun invoke(updateData: UpdateDataConfig) {
        updateData.updatePage = requestPage
        updateData.pageSize = requestPageSize
        updateData.updateDataList = dataList
        updateData.updateOrCreateItem = CoinItemUpdater(owner)
        // -1 leaves alwaysEnableLoadMore unchanged. Index 2 with 2 items gives false, because the
        // index must be below the size.
        if (alwaysEnableLoadMoreIndex != -1) updateData.alwaysEnableLoadMore = alwaysEnableLoadMoreIndex < (items?.size ?: 0)
    }
}
