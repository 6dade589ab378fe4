/*
 * Fills a DslAdapter UpdateDataConfig with one page of albums and a row factory that binds each
 * row to the activity.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.data.UpdateDataConfig
import com.lorlavio.classroom.data.AudioAlbum

class AudioDetailDataUpdate(
    private val requestPage: Int,
    private val requestPageSize: Int,
    private val dataList: List<AudioAlbum>,
    private val alwaysEnableLoadMoreIndex: Int,
    private val items: List<AudioAlbum>?,
    val activity: AudioAlbumDetailActivity
) : (UpdateDataConfig) -> Unit {
    override fun invoke(config: UpdateDataConfig) {
        config.updatePage = requestPage
        config.pageSize = requestPageSize
        config.updateDataList = dataList
        config.updateOrCreateItem = AudioDetailUpdateOrCreate(activity)
        // A value of -1 leaves alwaysEnableLoadMore as it was. Otherwise, index 3 with 5 items
        // enables it, index 5 does not, and null items count as zero.
        if (alwaysEnableLoadMoreIndex != -1)
            config.alwaysEnableLoadMore = alwaysEnableLoadMoreIndex < (items?.size ?: 0)
    }
}
