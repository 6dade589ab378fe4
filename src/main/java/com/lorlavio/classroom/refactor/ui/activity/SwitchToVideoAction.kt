/*
 * Callback run after switching video: once the last-study broadcast has happened and a target id
 * is known, it re-marks the last-studied list item and announces the new video.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.refactor.core.event.MessageEvent
import com.lorlavio.classroom.refactor.core.utils.Constants.EventBusCode
import org.greenrobot.eventbus.EventBus

internal class SwitchToVideoAction(
    private val targetLastStudyMediaId: Int?,
    private val activity: VideoPlayActivity,
    private val next: AudioAlbum,
) : (Boolean?) -> Unit {
    override fun invoke(afterLastStudyBroadcast: Boolean?) {
        if (afterLastStudyBroadcast == true && targetLastStudyMediaId != null) {
            activity.currentVideoList.forEachIndexed { index, album ->
                album.isLastStudy = (album.appMaterialId ?: album.id) == targetLastStudyMediaId
                activity.mBinding.rvVideoList.dslAdapter.notifyItemChanged(index)
            }
            // Sticky, so later subscribers still receive it; a null next id is sent as 0.
            EventBus.getDefault().postSticky(MessageEvent(EventBusCode.UPDATE_VIDEO_LIST_STUDY, next.id ?: 0))
        }
    }
}
