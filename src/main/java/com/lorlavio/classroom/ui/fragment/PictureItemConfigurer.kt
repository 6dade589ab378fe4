/*
 * Sets up a picture list row by tagging it "pic", binding its album and attaching an image viewer
 * handler.
 */
package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.ui.dslitem.BookResourcePictureDslItem

internal class PictureItemConfigurer(
    private val fragment: BookResourceListFragmentTemp,
    private val info: AudioAlbum
) : (BookResourcePictureDslItem) -> Unit {
    override fun invoke(item: BookResourcePictureDslItem) {
        item.itemTag = "pic"
        item.itemData = info
        // The handler holds only the fragment, because it reads the image list at click time.
        item.pictureClickActionListener = ShowImageViewer(fragment)
    }
}
