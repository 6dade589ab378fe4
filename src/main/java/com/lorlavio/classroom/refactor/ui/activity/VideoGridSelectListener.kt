package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.data.AudioAlbum

/**
 * Grid video selection listener: marks the chosen item selected and plays it.
 */
internal class VideoGridSelectListener(
    private val videos: List<AudioAlbum>,
    private val activity: VideoDetailActivity
) : (Int) -> Unit {
    override fun invoke(i: Int) {
        // Clearing the old selection first keeps one highlighted cell; an out-of-range index
        // throws after that clear.
        videos.find { album -> album.isSelect }?.isSelect = false
        videos[i].isSelect = true
        // A full refresh repaints both the cleared and the newly selected cell.
        activity.mBinding.rvVideo.dslAdapter.notifyDataSetChanged()
        activity.playVideo(activity.effectivePlayUrl(videos[i]))
    }
}
