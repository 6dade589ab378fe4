/*
 * Fills the paging update config for the study list and sets the creator used for each row.
 */
package com.lorlavio.classroom.refactor.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.data.UpdateDataConfig

internal class VideoStudyUpdateConfig(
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
        config.updateOrCreateItem = VideoStudyItemCreator(activity)

        // NO_POSITION (-1) leaves alwaysEnableLoadMore as the config had it; otherwise index 5
        // with 8 items gives true, with 5 items gives false, and null items count as 0.
        if (alwaysEnableLoadMoreIndex != RecyclerView.NO_POSITION) {
            config.alwaysEnableLoadMore = alwaysEnableLoadMoreIndex < (items?.size ?: 0)
        }
    }
}
