package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.DslAdapterItem
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.ui.dslitem.VideoDetailDslItem

/**
 * Grid video bind action.
 */
class VideoGridBindAction(
    private val data: Any?,
    private val activity: VideoDetailActivity,
    private val videos: List<AudioAlbum>
) : (DslAdapterItem) -> Unit {
    override fun invoke(dslItem: DslAdapterItem) {
        // Throws ClassCastException when the item is not a VideoDetailDslItem.
        val item = dslItem as VideoDetailDslItem

        // Plays the activity's selectIndex once, when the selected row is bound.
        if ((data as? AudioAlbum)?.isSelect == true) {
            val targetAlbum = videos[activity.selectIndex]
            val playUrl = activity.effectivePlayUrl(targetAlbum)
            activity.playVideo(playUrl)
        }

        item.selectActionListener = VideoGridSelectListener(videos, activity)
    }
}
