package com.lorlavio.classroom.refactor.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.data.UpdateDataConfig

internal class VideoVipUpdateConfig(
    private val requestPage: Int,
    private val requestPageSize: Int,
    private val dataList: List<*>?,
    private val alwaysEnableLoadMoreIndex: Int,
    private val items: List<*>?,
    private val activity: VideoCenterActivity
) : (UpdateDataConfig) -> Unit {
    override fun invoke(config: UpdateDataConfig) {
        config.updatePage = requestPage
        config.pageSize = requestPageSize
        config.updateDataList = dataList
        config.updateOrCreateItem = VideoVipItemCreator(activity)

        // NO_POSITION keeps the default. Otherwise load-more stays enabled only while the index is
        // below the item count, and a null list counts as 0.
        if (alwaysEnableLoadMoreIndex != RecyclerView.NO_POSITION) {
            config.alwaysEnableLoadMore = alwaysEnableLoadMoreIndex < (items?.size ?: 0)
        }
    }
}
