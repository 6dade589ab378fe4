/*
 * Handles taps on the action controls of an audio, video or download content item, choosing the
 * behaviour from an integer action code. Audio codes drive the activity's player and the isPlaying
 * flags on every detail entry. Video and material codes build a Bundle and navigate by calling
 * jump on the bound item. One handler is created per bound item, and it holds that item together
 * with the shared activity.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.os.Bundle

import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.putBean
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.core.extension.putString
import com.lorlavio.classroom.refactor.entity.SignupTaskDetailBean
import com.lorlavio.classroom.refactor.ui.dlsitem.SignupTaskCommonDslItem
import com.lorlavio.classroom.utils.ServiceManager

/**
 * 操作项点击事件处理器
 */
internal class ActionClickHandler(
    private val activity: SignupTaskDetailActivity,
    private val commonItem: SignupTaskCommonDslItem
) : (Int, String, SignupTaskDetailBean.DetailDTOBean) -> Unit {
    
    /**
     * Codes 0 to 3 are handled and any other value does nothing. For code 0, content is an audio
     * URL. For codes 2 and 3, content must be numeric, because toInt() throws
     * NumberFormatException on anything else.
     */
    override fun invoke(action: Int, content: String, detailDTOBean: SignupTaskDetailBean.DetailDTOBean) {
        when (action) {
            0 -> { //音频播放
                // When the tapped URL is already the current one, playback is prepared again and
                // resumed instead of loading a new source.
                if (activity.currentAudioUrl == content) {
                    activity.player?.prepare()
                    activity.player?.playWhenReady = true
                } else {
                    activity.playAudio(content)
                    // Compares each entry with activity.currentAudioUrl as it stands after
                    // playAudio. An entry is flagged as playing only when its non-null
                    // materialPath equals that URL, so two entries sharing one path are both
                    // flagged and entries with a null path never are.
                    activity.detailBean?.contentList?.forEach outer@{ contentBean ->
                        contentBean.detailDTOList?.forEach inner@{ detailDTOBean ->
                            detailDTOBean.isPlaying = detailDTOBean.materialPath != null &&
                                    detailDTOBean.materialPath == activity.currentAudioUrl
                        }
                    }
                    // Refreshes the list so that each item redraws its play state from the updated
                    // flags.
                    activity.mBinding.recyclerView.notifyUpdateItem()
                }
                // Runs on both audio branches, pausing the app-wide exoPlayerService, if one
                // exists, whenever task audio starts or resumes.
                ServiceManager.exoPlayerService?.pause()
            }
            1 -> { //音频暂停
                activity.player?.playWhenReady = false
            }
            2 -> { //视频播放拉起播放器
                // Sets the activity's flag before it navigates to the video page.
                activity.isToVideoPaged = true
                val bundle = Bundle().also { bd ->
                    bd.putInt("targetVideoId", content.toInt())
                    bd.putId(activity.getClockTaskId())
                    bd.putString(VideoPlayActivity.VideoSource.TASK.value)
                    bd.putBean(detailDTOBean.toAudioAlbumInfo())
                }
                commonItem.jump(VideoPlayActivity::class.java, bundle)
            }
            3 -> { //素材文件点击，拉起内容详情
                val bundle = Bundle().also { bd ->
                    bd.putString("page_content", PageSignal.MATERIAL_DETAIL.value)
                    bd.putInt("id", content.toInt())
                }
                commonItem.jump(ContentActivity::class.java, bundle)
            }
        }
    }
}
