/*
 * Handles a tap on a video in the course list. It records the chosen album and its index on the
 * fragment. A locked video then opens the purchase popup, and any other starts VideoPlayActivity
 * with a bundle describing the course and the target video.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import android.os.Bundle
import com.lorlavio.classroom.data.VideoAlbum
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.putBean
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.core.extension.putString
import com.lorlavio.classroom.refactor.ui.activity.VideoPlayActivity
import com.lorlavio.classroom.ui.dslitem.CurseDetailListIDslItem

/**
 * Purpose: Handles user clicks on video album list items with lock/permission gating.
 */
internal class VideoAlbumClickAction(
    private val fragment: SynchronousCurseDetailFragment,
    private val adapterItem: CurseDetailListIDslItem
) : (VideoAlbum, Int) -> Unit {
    override fun invoke(videoAlbumData: VideoAlbum, index: Int) {
        // Set on both paths, so the fragment keeps the last tapped album and index whether or not
        // it is locked.
        fragment.videoAlbum = videoAlbumData
        fragment.videoAlbumIndex = index
        if (videoAlbumData.isLock) {
            fragment.showBuyPopup()
        } else {
            adapterItem.jump(VideoPlayActivity::class.java, Bundle().apply {
                putId(fragment.detailFragmentArgs.id)
                // A missing video id or dialog status is sent as 0.
                putInt("targetVideoId", videoAlbumData.id ?: 0)
                putInt("dialogStatus", fragment.curseTabListInfoData.dialogStatus ?: 0)
                putInt("synchronousId", fragment.detailFragmentArgs.id)
                putString(VideoPlayActivity.VideoSource.COURSE.value)
                putBean(fragment.curseTabListInfoData.toAudioAlbumInfo())
            })
        }
    }
}
