/*
 * Fills an UpdateDataConfig for a paged share-list update with page, page size, data and the item
 * factory. alwaysEnableLoadMore changes only when the index is not -1; e.g. index 3 gives true
 * with 5 items, and false with 3 items or a null list.
 */
package com.lorlavio.classroom.refactor.ui.popup

import com.angcyo.dsladapter.data.UpdateDataConfig

class ShareTypeListUpdater(
    private val requestPage: Int,
    private val requestPageSize: Int,
    private val dataList: List<*>,
    private val alwaysEnableLoadMoreIndex: Int,
    private val items: List<*>?,
    private val pop: UnlockAchievementPop
) : (UpdateDataConfig) -> Unit {
    override fun invoke(it: UpdateDataConfig) {
        it.updatePage = requestPage
        it.pageSize = requestPageSize
        it.updateDataList = dataList
        it.updateOrCreateItem = ShareTypeItemCreator(pop)
        //索引在列表范围内时始终启用加载更多
        if (alwaysEnableLoadMoreIndex != -1) {
            it.alwaysEnableLoadMore = alwaysEnableLoadMoreIndex < (items?.size ?: 0)
        }
    }
}
