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
        // Only the selected row's bind plays, that row's video, and only while nothing has played
        // yet, so a later data update neither restarts playback nor drops a video picked since.
        if (data is AudioAlbum && data.isSelect && activity.exoPlayer == null) {
            val playUrl = activity.effectivePlayUrl(data)
            activity.playVideo(playUrl)
        }
        // 设置item的select动作
        item.selectActionListener = VideoListSelectListener(videos, activity)
    }
}
