/*
 * Binds a list item to the album by setting its video click listener to a VideoAlbumClickAction
 * built for that item.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.DslAdapterItem
import com.lorlavio.classroom.data.AudioAlbumInfo
import com.lorlavio.classroom.refactor.ui.dlsitem.VideoCenterAlbumDslItem

class VideoItemBindAction(
    private val data: Any?,
    private val activity: VideoCenterAlbumActivity,
    private val info: AudioAlbumInfo
) : (DslAdapterItem) -> Unit {
    override fun invoke(item: DslAdapterItem) {
        (item as VideoCenterAlbumDslItem).apply {
            videoClickActionListener = VideoAlbumClickAction(activity, this, info)
        }
    }
}
