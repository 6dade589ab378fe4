/*
 * Receives the task completion result and asks the activity to create the share poster, using the
 * poster config captured when this callback was built.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.refactor.entity.CompleteTaskBean
import com.lorlavio.classroom.refactor.entity.PosterConfigInfoBean

/**
 * 海报创建回调（完成打卡 → 创建海报）
 * @param activity 音频专辑详情Activity
 * @param info 海报配置信息
 */
internal class AudioAlbumDetailPosterCallback(
    private val activity: AudioAlbumDetailActivity,
    private val info: PosterConfigInfoBean
) : (CompleteTaskBean?) -> Unit {

    override fun invoke(completedBean: CompleteTaskBean?) {
        // A null result is ignored and no poster is made.
        completedBean?.let { activity.createPoster(info, it) }
    }

}
