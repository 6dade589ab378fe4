package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.DslAdapterItem
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.ui.dslitem.VideoDetailDslItem

/**
 * Unlocked-video bind action.
 */
class VideoUnlockedBindAction(
    private val data: Any?,
    private val activity: VideoDetailActivity,
    private val unlocked: List<AudioAlbum>,
    private val safeIndex: Int
) : (DslAdapterItem) -> Unit {
    override fun invoke(dslItem: DslAdapterItem) {
        // Throws ClassCastException for an item that is not a VideoDetailDslItem.
        val item = dslItem as VideoDetailDslItem
        // ✅ 解锁视频播放
        val targetAlbum = unlocked[safeIndex]
        
        // Only while nothing has played yet, so a later data update neither restarts playback nor
        // drops a video picked since.
        if (data == targetAlbum && activity.exoPlayer == null) {
            val playUrl = activity.effectivePlayUrl(targetAlbum)
            
            activity.playVideo(playUrl)
        }

        item.selectActionListener = VideoUnlockedSelectListener(unlocked, activity)
    }
}
