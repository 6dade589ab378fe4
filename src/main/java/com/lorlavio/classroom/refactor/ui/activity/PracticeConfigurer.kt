/*
 * Fills a paging update config for the practice list with the page, page size, new data and a
 * factory that builds a practice item for each entry.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.data.UpdateDataConfig

internal class PracticeConfigurer(
    private val requestPage: Int,
    private val requestPageSize: Int,
    private val dataList: List<*>,
    private val alwaysEnableLoadMoreIndex: Int,
    private val items: List<*>?,
    private val activity: VideoPlayActivity
) : (UpdateDataConfig) -> Unit {
    override fun invoke(updateData: UpdateDataConfig) {
        updateData.updatePage = requestPage
        updateData.pageSize = requestPageSize
        updateData.updateDataList = dataList
        updateData.updateOrCreateItem = PracticeItemCreator(activity)
        //是否总是允许加载更多
        if (alwaysEnableLoadMoreIndex != -1) {
            updateData.alwaysEnableLoadMore = alwaysEnableLoadMoreIndex < (items?.size ?: 0)
        }
    }
}
