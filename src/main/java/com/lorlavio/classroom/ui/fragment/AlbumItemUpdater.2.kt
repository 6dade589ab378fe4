package com.lorlavio.classroom.ui.fragment

import com.angcyo.dsladapter.DslAdapterItem
import com.lorlavio.classroom.data.AudioAlbumInfo
import com.lorlavio.classroom.ui.dslitem.CommonAudioAlbumDslItem

/**
 * Receiver must be a CommonAudioAlbumDslItem, or the cast throws; null status and trial count
 * become 0.
 */
fun AlbumItemUpdater(info: AudioAlbumInfo, fragment: CommonAudioAlbumFragment): DslAdapterItem.() -> Unit = {
    val item = this as CommonAudioAlbumDslItem
    item.albumStatus = info.albumStatus ?: 0
    item.trialTopNum = info.trialCount ?: 0
    item.haveVideo = fragment.isHave
    item.audioClickActionListener = AudioAlbumClickAction(fragment, item)
}
