package com.lorlavio.classroom.refactor.ui.popup

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.data.UpdateDataConfig
import com.lorlavio.classroom.refactor.entity.ClassificationListInfoBean

/**
 * Bundles paging values and the category list for a dsl adapter update of the left-hand list.
 */
internal class ClassificationDataConfig(
    val requestPage: Int,
    val requestPageSize: Int,
    val dataList: List<ClassificationListInfoBean>,
    val alwaysEnableLoadMoreIndex: Int,
    val items: List<DslAdapterItem>?,
    val owner: VideoSortPop
) : (UpdateDataConfig) -> Unit {
    override fun invoke(updateData: UpdateDataConfig) {
        updateData.updatePage = requestPage
        updateData.pageSize = requestPageSize
        updateData.updateDataList = dataList
        updateData.updateOrCreateItem = ClassificationItemUpdater(owner)
        // A value of -1 leaves alwaysEnableLoadMore unchanged; otherwise load more stays on while
        // the index is below the current item count, e.g. index 3 with 5 items gives true, and
        // null items count as 0.
        if (alwaysEnableLoadMoreIndex != -1) updateData.alwaysEnableLoadMore = alwaysEnableLoadMoreIndex < (items?.size ?: 0)
    }
}
