/*
 * Sets up a page in the same way as the grid config, but its rows are made by
 * VideoListUpdateAction.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.data.UpdateDataConfig
import com.lorlavio.classroom.data.AudioAlbum

/**
 * Video list config action.
 */
class VideoListConfigAction(
    private val requestPage: Int,
    private val requestPageSize: Int,
    private val dataList: List<AudioAlbum>,
    private val alwaysEnableLoadMoreIndex: Int,
    private val items: List<AudioAlbum>?,
    private val activity: VideoDetailActivity,
    private val videos: List<AudioAlbum>
) : (UpdateDataConfig) -> Unit {
    override fun invoke(updateData: UpdateDataConfig) {
        updateData.updatePage = requestPage
        updateData.pageSize = requestPageSize
        updateData.updateDataList = dataList
        
        updateData.updateOrCreateItem = VideoListUpdateAction(activity, videos)
        // Unless the index is -1, load-more stays enabled only while the index is under the item
        // count. With items null the count is 0, so it becomes false.
        if (alwaysEnableLoadMoreIndex != -1) {
            updateData.alwaysEnableLoadMore = alwaysEnableLoadMoreIndex < (items?.size ?: 0)
        }
    }
}
