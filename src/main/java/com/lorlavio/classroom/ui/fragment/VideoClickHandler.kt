/*
 * Routes a tapped video entry through the fragment's lock check, passing along an action that
 * opens the video player.
 */
package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.ui.dslitem.BookResourceVideoDslItem

internal class VideoClickHandler(
    private val fragment: BookResourceListFragmentTemp,
    private val item: BookResourceVideoDslItem
) : (AudioAlbum) -> Unit {
    override fun invoke(info: AudioAlbum) {
        // The opener is passed unrun, so the fragment controls whether it runs.
        fragment.interceptIfLocked(info.isLock, OpenVideoPlayer(item, info, fragment))
    }
}
