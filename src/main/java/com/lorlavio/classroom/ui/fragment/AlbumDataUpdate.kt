/*
 * Returns a configuration block for paged list updates that sets page, size and data, and makes
 * items through AlbumUpdateOrCreate.
 */
package com.lorlavio.classroom.ui.fragment

import com.angcyo.dsladapter.data.UpdateDataConfig
import com.lorlavio.classroom.data.AudioAlbumInfo

fun AlbumDataUpdate(
    requestPage: Int,
    requestPageSize: Int,
    dataList: List<Any?>?,
    alwaysEnableLoadMoreIndex: Int,
    items: List<*>?,
    info: AudioAlbumInfo,
    fragment: CommonAudioAlbumFragment
): UpdateDataConfig.() -> Unit = {
    this.updatePage = requestPage
    this.pageSize = requestPageSize
    this.updateDataList = dataList
    this.updateOrCreateItem = AlbumUpdateOrCreate(info, fragment)
    // -1 leaves the load-more setting untouched
    if (alwaysEnableLoadMoreIndex != -1) {
        // Index 5 with 8 items enables load-more; with 5 items or null items it is disabled.
        this.alwaysEnableLoadMore = alwaysEnableLoadMoreIndex < (items?.size ?: 0)
    }
}
