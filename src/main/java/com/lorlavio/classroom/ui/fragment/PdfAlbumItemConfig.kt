/*
 * Configures a PDF list item for one album. It tags the item, attaches the album as its data, and
 * routes each click through the host's lock check before the materials preview navigation.
 */
package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.ui.dslitem.BookResourcePdfDslItem

class PdfAlbumItemConfig(
    private val info: AudioAlbum,
    private val host: BookResourceListFragmentTemp
) : (BookResourcePdfDslItem) -> Unit {
    override fun invoke(item: BookResourcePdfDslItem) {
        item.itemTag = "pdf"
        item.itemData = info
        item.clickActionListener = { it, _ ->
            host.interceptIfLocked(it.isLock, NavigateToMaterialsPreview(host, it))
        }
    }
}
