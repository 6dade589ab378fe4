/*
 * Fills an UpdateDataConfig for a page reset with the page number, page size, new data and a
 * per-item factory bound to the activity.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.data.UpdateDataConfig

class ResetReadAlongPageUpdateConfig(
        private val requestPage: Int,
        private val requestPageSize: Int,
        private val dataList: MutableList<*>,
        private val alwaysEnableLoadMoreIndex: Int,
        private val items: MutableList<*>?,
        private val activity: ReadAlongTaskActivity) : (UpdateDataConfig) -> Unit {
    /**
     * Load-more is forced on only when the index lies inside items; for example, index 4 with 3
     * items gives false, and null items count as 0.
     */
    override fun invoke(it: UpdateDataConfig) {
        it.updatePage = requestPage
        it.pageSize = requestPageSize
        it.updateDataList = dataList
        it.updateOrCreateItem = ResetReadAlongPageUpdateOrCreateItem(activity)
        // -1 leaves the load-more setting untouched
        if (alwaysEnableLoadMoreIndex != -1) it.alwaysEnableLoadMore = alwaysEnableLoadMoreIndex < (items?.size
                ?: 0)
    }
}
