/*
 * Copies the fragment's state onto a video album list item: whether the user has the album, the
 * trial count, and a click handler.
 */
package com.lorlavio.classroom.ui.fragment

import com.angcyo.dsladapter.DslAdapterItem
import com.lorlavio.classroom.ui.dslitem.CommentVideoAlbumDslItem

/**更新视频专辑列表项
 * */
class CommonVideoAlbumItemUpdater(private val fragment: CommonVideoAlbumFragment) : (DslAdapterItem) -> Unit {

    override fun invoke(item: DslAdapterItem) {
        (item as CommentVideoAlbumDslItem).apply {
            isHaveVideo = fragment.isHave
            // Missing album info gives a trial count of zero.
            trialTopNum = fragment.albumInfo?.trialCount ?: 0
            videoClickActionListener = CommonVideoAlbumVideoClickAction(fragment, this)
        }
    }
}
