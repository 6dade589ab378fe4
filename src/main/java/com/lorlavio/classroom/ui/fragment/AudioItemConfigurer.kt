/*
 * Sets up an audio list row by tagging it, binding the album as its data and attaching a click
 * handler.
 */
package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.ui.dslitem.BookResourceAudioDslItem

internal class AudioItemConfigurer(
    private val info: AudioAlbum,
    private val fragment: BookResourceListFragmentTemp
) : (BookResourceAudioDslItem) -> Unit {
    override fun invoke(item: BookResourceAudioDslItem) {
        item.itemTag = "audio"
        item.itemData = info
        // The handler keeps this same row, because the player is launched from it.
        item.clickActionListener = AudioClickHandler(fragment, item)
    }
}
