/*
 * Moves the selection mark within the unlocked list to the tapped index, refreshes the video
 * RecyclerView and plays that entry.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.data.AudioAlbum

/**
 * Unlocked-video selection listener: marks the chosen item selected and plays it.
 */
internal class VideoUnlockedSelectListener(
    private val unlocked: List<AudioAlbum>,
    private val activity: VideoDetailActivity
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        unlocked.firstOrNull { it.isSelect }?.isSelect = false
        unlocked[index].isSelect = true
        // The redraw uses the adapter of rvVideo, the same one the other selection listeners
        // refresh.
        activity.mBinding.rvVideo.dslAdapter.notifyDataSetChanged()
        // ✅ 解锁视频播放
        val targetAlbum = unlocked[index]
        
        val playUrl = activity.effectivePlayUrl(targetAlbum)
        
        activity.playVideo(playUrl)
    }
}
