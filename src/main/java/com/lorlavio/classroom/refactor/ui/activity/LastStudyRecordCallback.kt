/*
 * Logs the outcome of recording the last studied album, including a null result. It then always
 * posts a sticky list-update event with the album id, using 0 when the id is null, so subscribers
 * that register later still receive it.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.refactor.core.event.MessageEvent
import com.lorlavio.classroom.refactor.core.utils.Constants.EventBusCode
import com.lorlavio.classroom.refactor.core.utils.Logger
import org.greenrobot.eventbus.EventBus

private class LastStudyRecordCallback(private val activity: VideoPlayActivity, private val album: AudioAlbum) :
    (Boolean?) -> Unit {
    override fun invoke(result: Boolean?) {
        Logger.i(activity.TAG, "初始化 记录上次学习 result=$result")
        EventBus.getDefault().postSticky(MessageEvent(EventBusCode.UPDATE_VIDEO_LIST_STUDY, album.id ?: 0))
    }
}
