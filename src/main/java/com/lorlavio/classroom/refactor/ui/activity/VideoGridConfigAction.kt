/*
 * Fills an adapter update config for one grid page with the page, the page size, the data list and
 * an item factory that binds rows to the activity and the videos.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.data.UpdateDataConfig
import com.lorlavio.classroom.data.AudioAlbum

/**
 * Grid video config action.
 */
internal class VideoGridConfigAction(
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
        updateData.updateOrCreateItem = VideoGridUpdateAction(activity, videos)
        // An index of -1 leaves load-more untouched. Otherwise load-more stays on while the index
        // is below the item count, so 3 with 5 items gives true, and null items count as 0.
        if (alwaysEnableLoadMoreIndex != -1) {
            updateData.alwaysEnableLoadMore = alwaysEnableLoadMoreIndex < (items?.size ?: 0)
        }
    }
}
