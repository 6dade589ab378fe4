/*
 * Sets up a video list row by tagging it "video", binding the album and attaching a click handler.
 */
package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.ui.dslitem.BookResourceVideoDslItem

internal class VideoItemConfigurer(
    private val info: AudioAlbum,
    private val fragment: BookResourceListFragmentTemp
) : (BookResourceVideoDslItem) -> Unit {
    override fun invoke(item: BookResourceVideoDslItem) {
        item.itemTag = "video"
        item.itemData = info
        // The handler keeps this row, because the player is launched from it.
        item.clickActionListener = VideoClickHandler(fragment, item)
    }
}
