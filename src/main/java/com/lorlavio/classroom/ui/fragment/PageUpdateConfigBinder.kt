/*
 * Fills a paging update config with the requested page, page size and data, and sets the page item
 * updater.
 */
package com.lorlavio.classroom.ui.fragment

import com.angcyo.dsladapter.data.UpdateDataConfig

class PageUpdateConfigBinder(
    private val requestPage: Int,
    private val requestPageSize: Int,
    private val dataList: List<*>?,
    private val alwaysEnableLoadMoreIndex: Int,
    private val items: List<*>?,
    private val detailFragment: AudioAlbumDetailFragment
) : (UpdateDataConfig) -> Unit {
    override fun invoke(updateDataConfig: UpdateDataConfig) {
        updateDataConfig.updatePage = requestPage
        updateDataConfig.pageSize = requestPageSize
        updateDataConfig.updateDataList = dataList
        updateDataConfig.updateOrCreateItem = PageItemUpdater(detailFragment)
        // An index of -1 leaves the flag unchanged; otherwise load-more stays on while the index
        // is below the item count, e.g. 5 with null items gives false.
        if (alwaysEnableLoadMoreIndex != -1) {
            updateDataConfig.alwaysEnableLoadMore = alwaysEnableLoadMoreIndex < (items?.size ?: 0)
        }
    }
}
