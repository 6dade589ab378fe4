/*
 * Fills a paging UpdateDataConfig with the requested page, page size and data, and builds each row
 * through UpdateOrCreateCurseItemAction with the same tab info and fragment.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import com.angcyo.dsladapter.data.UpdateDataConfig
import com.lorlavio.classroom.data.CurseTabListInfoData

/**
 * Purpose: Builds UpdateDataConfig for paging; attaches item factory and enables "load more" appropriately.
 */
class UpdateCurseDataConfigAction(
    private val requestPage: Int,
    private val requestPageSize: Int,
    private val dataList: List<Any?>,
    private val alwaysEnableLoadMoreIndex: Int,
    private val items: List<Any?>?,
    private val tabListInfo: CurseTabListInfoData,
    private val fragment: SynchronousCurseDetailFragment
) : (UpdateDataConfig) -> Unit {
    override fun invoke(updateData: UpdateDataConfig) {
        updateData.updatePage = requestPage
        updateData.pageSize = requestPageSize
        updateData.updateDataList = dataList
        updateData.updateOrCreateItem = UpdateOrCreateCurseItemAction(tabListInfo, fragment)
        // A value of -1 leaves alwaysEnableLoadMore unchanged; otherwise it is true while the
        // index is below the item count, e.g. index 3 with 5 items gives true, and null items
        // count as 0.
        if (alwaysEnableLoadMoreIndex != -1) {
            updateData.alwaysEnableLoadMore = alwaysEnableLoadMoreIndex < (items?.size ?: 0)
        }
    }
}
