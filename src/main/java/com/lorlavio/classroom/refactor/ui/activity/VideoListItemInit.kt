/*
 * Runs on each video list item; the cast assumes a VideoPlayListDslItem and sends its clicks to
 * VideoAlbumClickHandler.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.DslAdapterItem
import com.lorlavio.classroom.refactor.ui.dlsitem.VideoPlayListDslItem

internal class VideoListItemInit(
    private val data: Any?,
    private val activity: VideoPlayActivity
) : (DslAdapterItem) -> Unit {
    override fun invoke(item: DslAdapterItem) {
        (item as VideoPlayListDslItem).onItemClick = VideoAlbumClickHandler(activity)
    }
}
