/*
 * Fills an UpdateDataConfig for one paged load with the page number and size, the new data list,
 * and a factory that builds album video items bound to this activity and album info.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.data.UpdateDataConfig
import com.lorlavio.classroom.data.AudioAlbumInfo

class UpdateDataAction(
    private val requestPage: Int,
    private val requestPageSize: Int,
    private val dataList: List<Any?>?,
    private val alwaysEnableLoadMoreIndex: Int,
    private val items: List<Any?>?,
    private val activity: VideoCenterAlbumActivity,
    private val info: AudioAlbumInfo
) : (UpdateDataConfig) -> Unit {
    override fun invoke(updateData: UpdateDataConfig) = updateData.run {
        // 设置页码
        updatePage = requestPage
        pageSize = requestPageSize

        // 设置列表数据
        updateDataList = dataList

        // 创建或更新Item
        updateOrCreateItem = UpdateOrCreateItemAction(activity, info)

        // -1 leaves alwaysEnableLoadMore unchanged. Otherwise it is true only when the index is
        // below the item count. For example, index 5 with 10 items gives true, and null items
        // count as 0, which gives false.
        if (alwaysEnableLoadMoreIndex != -1) {
            alwaysEnableLoadMore = alwaysEnableLoadMoreIndex < (items?.size ?: 0)
        }
    }
}
