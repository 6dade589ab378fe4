package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.data.UpdateDataConfig

/**
 * 广告列表 updateData 配置。
 */
class AdUpdateDataConfigurer(
    private val requestPage: Int,
    private val requestPageSize: Int,
    private val dataList: List<Any>?,
    private val alwaysEnableLoadMoreIndex: Int,
    private val items: List<Any>?,
    private val activity: VideoCenterActivity
) : (UpdateDataConfig) -> Unit {

    override fun invoke(updateData: UpdateDataConfig) {
        updateData.updatePage = requestPage
        updateData.pageSize = requestPageSize
        updateData.updateDataList = dataList
        updateData.updateOrCreateItem = AdItemUpdateFactory(activity)

        // An index of -1 leaves alwaysEnableLoadMore unchanged. Otherwise load-more stays on only
        // while the index is below the item count, e.g. index 5 with 6 items.
        if (alwaysEnableLoadMoreIndex != -1) {
            updateData.alwaysEnableLoadMore = alwaysEnableLoadMoreIndex < (items?.size ?: 0)
        }
    }
}
