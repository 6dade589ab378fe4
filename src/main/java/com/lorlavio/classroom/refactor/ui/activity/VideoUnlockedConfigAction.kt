/*
 * Builds the update config for one page of unlocked videos, passing the unlocked list and
 * safeIndex on so that binding can autoplay the video at that index.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.data.UpdateDataConfig
import com.lorlavio.classroom.data.AudioAlbum

/**
 * Unlocked-video config action.
 */
class VideoUnlockedConfigAction(
    private val requestPage: Int,
    private val requestPageSize: Int,
    private val dataList: List<AudioAlbum>,
    private val alwaysEnableLoadMoreIndex: Int,
    private val items: List<AudioAlbum>?,
    private val activity: VideoDetailActivity,
    private val unlocked: List<AudioAlbum>,
    private val safeIndex: Int
) : (UpdateDataConfig) -> Unit {
    override fun invoke(updateData: UpdateDataConfig) {
        updateData.updatePage = requestPage
        updateData.pageSize = requestPageSize
        updateData.updateDataList = dataList
        updateData.updateOrCreateItem = VideoUnlockedUpdateAction(activity, unlocked, safeIndex)
        // An index of -1 leaves load-more alone. Otherwise it is on while the index is below the
        // item count, with null items counting as 0.
        if (alwaysEnableLoadMoreIndex != -1) {
            updateData.alwaysEnableLoadMore = alwaysEnableLoadMoreIndex < (items?.size ?: 0)
        }
    }
}
