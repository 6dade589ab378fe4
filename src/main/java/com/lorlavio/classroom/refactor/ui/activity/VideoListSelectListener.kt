/*
 * Moves the selection to the tapped row, redraws the list and plays that row's video.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.data.AudioAlbum

/**
 * Video selection listener: marks the chosen item selected and plays it.
 */
internal class VideoListSelectListener(
    private val videos: List<AudioAlbum>,
    private val activity: VideoDetailActivity
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // Clearing first keeps a single row selected, and tapping the selected row again just
        // reselects it.
        videos.firstOrNull { it.isSelect }?.isSelect = false
        videos[index].isSelect = true
        activity.mBinding.rvVideo.dslAdapter.notifyDataSetChanged()
        activity.playVideo(activity.effectivePlayUrl(videos[index]))
    }
}
