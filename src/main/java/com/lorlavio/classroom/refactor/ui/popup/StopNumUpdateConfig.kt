/*
 * Fills an UpdateDataConfig for loading the stop-count list with the page number, the page size,
 * the counts to show and a StopNumItemCreator that turns each count into a styled item.
 */
package com.lorlavio.classroom.refactor.ui.popup

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.data.UpdateDataConfig

internal class StopNumUpdateConfig(
    private val requestPage: Int,
    private val requestPageSize: Int,
    private val dataList: List<Int>?,
    private val alwaysEnableLoadMoreIndex: Int,
    private val items: List<DslAdapterItem>?,
    private val pop: EdificationSettingBottomPop,
    private val isSelected: Boolean
) : (UpdateDataConfig) -> Unit {
    override fun invoke(it: UpdateDataConfig) {
        it.updatePage = requestPage
        it.pageSize = requestPageSize
        it.updateDataList = dataList
        it.updateOrCreateItem = StopNumItemCreator(pop, isSelected)
        // -1 leaves alwaysEnableLoadMore unchanged; otherwise it is true only when the index falls
        // within items, so index 3 with 5 items gives true, and a null list counts as size 0.
        if (alwaysEnableLoadMoreIndex != -1) {
            it.alwaysEnableLoadMore = alwaysEnableLoadMoreIndex < items?.size ?: 0
        }
    }
}
