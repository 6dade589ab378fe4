/*
 * Fills a paging UpdateDataConfig with the requested page, page size and album list, and hands
 * item creation to a VideoListUpdateAction.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.data.UpdateDataConfig
import com.lorlavio.classroom.data.AudioAlbum

class UpdateDataConfigAction(
    private val requestPage: Int,
    private val requestPageSize: Int,
    private val dataList: List<AudioAlbum>?,
    private val alwaysEnableLoadMoreIndex: Int,
    private val items: List<*>?,
    private val activity: VideoDetailActivity,
    private val videos: List<AudioAlbum>
) : (UpdateDataConfig) -> Unit {

    override fun invoke(updateDataConfig: UpdateDataConfig) {
        updateDataConfig.updatePage = requestPage
        updateDataConfig.pageSize = requestPageSize
        updateDataConfig.updateDataList = dataList
        updateDataConfig.updateOrCreateItem = VideoListUpdateAction(activity, videos)
        // An index of -1 leaves alwaysEnableLoadMore unchanged; otherwise it is true only if the
        // index is below the item count, so null items give false.
        alwaysEnableLoadMoreIndex.takeIf { it != -1 }?.let {
            updateDataConfig.alwaysEnableLoadMore = it < (items?.size ?: 0)
        }
    }
}
