/*
 * Supplies the update-or-create callback for album detail rows, which binds their click listener,
 * and a builder for common album rows that copies status, trial count and video flag from the
 * album info and the fragment.
 */
package com.lorlavio.classroom.ui.fragment

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.lorlavio.classroom.data.AudioAlbumInfo
import com.lorlavio.classroom.ui.dslitem.AudioAlbumDetailDslItem
import com.lorlavio.classroom.ui.dslitem.CommonAudioAlbumDslItem

class AlbumItemUpdater(
    private val detailFragment: AudioAlbumDetailFragment
) : (DslAdapterItem?, Any?, Int) -> DslAdapterItem {
    override fun invoke(dslItem: DslAdapterItem?, data: Any?, position: Int): DslAdapterItem {
        return updateOrCreateItemByClass(AudioAlbumDetailDslItem::class.java, dslItem, AlbumItemClickBinder(data, detailFragment))
    }
}

fun AlbumItemUpdater(info: AudioAlbumInfo, fragment: CommonAudioAlbumFragment): DslAdapterItem.() -> Unit = {
    val item = this as CommonAudioAlbumDslItem
    item.albumStatus = info.albumStatus ?: 0
    item.trialTopNum = info.trialCount ?: 0
    item.isHaveVideo = fragment.isHave
    item.audioClickActionListener = AudioAlbumClickAction(fragment, item)
}
