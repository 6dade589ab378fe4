/*
 * Fills an UpdateDataConfig from the given page number, page size and data list, attaches a
 * ReplyItemUpdater bound to the activity, and may also set whether load-more stays enabled.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.data.UpdateDataConfig

// 追加分页数据时的更新配置。
class DynamicDetailUpdateDataLambda(
    private val requestPage: Int,
    private val requestPageSize: Int,
    private val dataList: List<Any>?,
    private val alwaysEnableLoadMoreIndex: Int,
    private val items: List<Any>?,
    private val activity: DynamicDetailActivity
) : Function1<UpdateDataConfig, kotlin.Unit> {
    override fun invoke(updateData: UpdateDataConfig) {
        updateData.updatePage = requestPage
        updateData.pageSize = requestPageSize
        updateData.updateDataList = dataList
        updateData.updateOrCreateItem = ReplyItemUpdater(activity)
        if (alwaysEnableLoadMoreIndex != -1) {
            // An index of -1 leaves the flag unchanged. Index 3 with 5 items gives true, and a
            // null items list counts as size 0, so it gives false.
            updateData.alwaysEnableLoadMore = alwaysEnableLoadMoreIndex < (items?.size ?: 0)
        }
    }
}
