/*
 * Fills one dsl adapter update of the difficulty condition list with its page, page size and data.
 * Each row is built through a DifficultItemUpdater tied to the pop.
 */
package com.lorlavio.classroom.refactor.ui.popup

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.data.UpdateDataConfig
import com.lorlavio.classroom.refactor.entity.ConditionInfoBean

internal class DifficultDataConfig(
    val requestPage: Int,
    val requestPageSize: Int,
    val dataList: List<ConditionInfoBean>,
    val alwaysEnableLoadMoreIndex: Int,
    val items: List<*>?,
    val owner: VideoSortPop
): (UpdateDataConfig) -> Unit {
    override fun invoke(updateData: UpdateDataConfig) {
        updateData.updatePage = requestPage
        updateData.pageSize = requestPageSize
        updateData.updateDataList = dataList
        updateData.updateOrCreateItem = DifficultItemUpdater(owner)
        // -1 leaves alwaysEnableLoadMore unchanged. Index 4 with 6 items gives true, and null
        // items count as size 0, which gives false.
        if (alwaysEnableLoadMoreIndex != -1) updateData.alwaysEnableLoadMore = alwaysEnableLoadMoreIndex < (items?.size ?: 0)
    }
}
