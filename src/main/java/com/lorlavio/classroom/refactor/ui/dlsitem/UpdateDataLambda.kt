/*
 * Fills an UpdateDataConfig for one page load: it copies the page, page size and data list, and
 * installs a creator built from info and item that updates or creates the adapter items.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.data.UpdateDataConfig
import com.lorlavio.classroom.refactor.entity.DynamicInfoBean

/**
 * 更新列表数据的实现
 */
internal class UpdateDataLambda(
    val requestPage: Int,
    val requestPageSize: Int,
    val dataList: List<Any?>?,
    val alwaysEnableLoadMoreIndex: Int,
    val items: List<Any?>?,
    private val info: DynamicInfoBean,
    private val item: DynamicDslItem
) : (UpdateDataConfig) -> Unit {
    override fun invoke(updateData: UpdateDataConfig) {
        updateData.updatePage = requestPage
        updateData.pageSize = requestPageSize
        updateData.updateDataList = dataList
        updateData.updateOrCreateItem = DynamicDslItemPreviewUpdateCreator(info, item)
        // -1 leaves alwaysEnableLoadMore unchanged; otherwise index 3 with 5 items turns it on,
        // while index 3 with null items (size 0) turns it off.
        if (alwaysEnableLoadMoreIndex != -1) {
            updateData.alwaysEnableLoadMore =
                alwaysEnableLoadMoreIndex < (items?.size ?: 0)
        }
    }
}
