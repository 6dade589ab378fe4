package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.DslAdapterItem
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.ui.dslitem.VideoDetailDslItem

/**
 * Video list bind action.
 */
class VideoListBindAction(
    private val data: Any?,
    private val activity: VideoDetailActivity,
    private val videos: List<AudioAlbum>
) : (DslAdapterItem) -> Unit {
    override fun invoke(dslItem: DslAdapterItem) {
        // The cast fails if the item is not a VideoDetailDslItem; updateOrCreateItemByClass is
        // expected to supply that class.
        val item = dslItem as VideoDetailDslItem
        // Only the selected row's bind plays the video at the activity's selectIndex, so it
        // starts once rather than once per row.
        if ((data as? AudioAlbum)?.isSelect == true) {
            val targetAlbum = videos[activity.selectIndex]
            val playUrl = activity.effectivePlayUrl(targetAlbum)
            activity.playVideo(playUrl)
        }
        // 设置item的select动作
        item.selectActionListener = VideoListSelectListener(videos, activity)
    }
}
