/*
 * Fills an UpdateDataConfig for one paged load of goods: page number, page size, the new data list
 * and the GoodListUpdateOrCreate item factory.
 */
package com.lorlavio.classroom.ui.fragment

import com.angcyo.dsladapter.data.UpdateDataConfig

class OrderBaseInfoUpdateConfig(
    private val requestPage: Int,
    private val requestPageSize: Int,
    private val dataList: List<*>?,
    private val alwaysEnableLoadMoreIndex: Int,
    private val items: List<*>?
) : Function1<UpdateDataConfig, Unit> {

    override fun invoke(updateData: UpdateDataConfig) {
        updateData.updatePage = requestPage
        updateData.pageSize = requestPageSize
        updateData.updateDataList = dataList
        updateData.updateOrCreateItem = GoodListUpdateOrCreate()
        // 是否总是启用上拉加载
        if (alwaysEnableLoadMoreIndex != -1) {
            // Example: index 3 with 5 items gives true; index 5 with 5 items gives false; null
            // items count as 0, which gives false.
            updateData.alwaysEnableLoadMore = alwaysEnableLoadMoreIndex < items?.size ?: 0
        }
    }
}
