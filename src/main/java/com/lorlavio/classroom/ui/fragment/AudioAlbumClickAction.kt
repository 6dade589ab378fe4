/*
 * Returns the click handler for an album entry, which records the clicked position and then either
 * opens the audio player for an unlocked album or hands off to the fragment's locked-content
 * handling.
 */
package com.lorlavio.classroom.ui.fragment

import android.os.Bundle
import com.angcyo.dsladapter.DslAdapterItem
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.core.extension.putIntTyped
import com.lorlavio.classroom.refactor.core.extension.putTyped
import com.lorlavio.classroom.refactor.ui.activity.AudioPlayerActivity

internal fun AudioAlbumClickAction(
    fragment: CommonAudioAlbumFragment,
    item: DslAdapterItem
): (AudioAlbum, Int) -> Unit = { album: AudioAlbum, position: Int ->
    fragment.currentClickPosition = position
    if (album.isLock != true) {
        // Clears the first selected entry before marking the clicked one.
        fragment.currentDatas.firstOrNull { it.isSelect == true }?.isSelect =
            false
        fragment.currentDatas.get(position).isSelect = true
        fragment.binding.rvAlbum.dslAdapter.notifyItemChanged(position)
        item.jump(AudioPlayerActivity::class.java, Bundle().apply {
            putId(fragment.args.businessId)
            putIntTyped(fragment.args.businessType)
            // A missing album id is sent as 0.
            putInt("IN_AUDIO_ID", album.id ?: 0)
            putTyped("form_function_album")
        })
    } else {
        fragment.handleLockedContentClick()
    }
}
