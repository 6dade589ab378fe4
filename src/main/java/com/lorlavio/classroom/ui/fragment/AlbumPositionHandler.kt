/*
 * On a track click, records the position on the detail fragment and, if the player service exists,
 * moves playback there.
 */
package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.utils.ServiceManager

class AlbumPositionHandler(private val detailFragment: AudioAlbumDetailFragment) : (AudioAlbum, Int) -> Unit {
    override fun invoke(audioAlbum: AudioAlbum, position: Int) {
        detailFragment.currentPlayPosition = position
        ServiceManager.exoPlayerService?.setPosition(position)
    }
}
