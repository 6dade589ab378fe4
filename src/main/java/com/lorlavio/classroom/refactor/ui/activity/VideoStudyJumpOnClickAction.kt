/*
 * Callback for a video tile. A locked video reuses albumBundle to open its album. For any other
 * video, the row's list view and materials are stored on the activity before the player opens with
 * the album id and the tapped video's id.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.os.Bundle
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.entity.VideoCenterListInfoBean
import com.lorlavio.classroom.refactor.ui.dlsitem.VideoStudyCenterDslItem
import com.lorlavio.classroom.refactor.widget.XRecyclerView

/**
 * A video of a video-center album row: a locked one opens the album, an open one plays; the row
 * and its videos are kept so the "last studied" mark can move when playback reports back.
 */
internal class VideoStudyJumpOnClickAction(
    private val activity: VideoCenterActivity,
    private val item: VideoStudyCenterDslItem
) : (VideoCenterListInfoBean, AudioAlbum, XRecyclerView) -> Unit {
    override fun invoke(info: VideoCenterListInfoBean, material: AudioAlbum, videos: XRecyclerView) {
        // A null isLock counts as unlocked, so the video plays.
        if (material.isLock == true) {
            item.jump(VideoCenterAlbumActivity::class.java, albumBundle(info, activity))
        } else {
            // Both fields are overwritten on every play tap, so only the row tapped last is
            // tracked.
            activity.xRecyclerViewTemp = videos
            activity.materialListTemp = info.materialList
            item.jump(VideoPlayActivity::class.java, Bundle().also { bundle ->
                bundle.putId(info.id ?: 0)
                bundle.putInt("targetVideoId", material.id ?: 0)
                bundle.putInt("albumId", info.id ?: 0)
            })
        }
    }
}
