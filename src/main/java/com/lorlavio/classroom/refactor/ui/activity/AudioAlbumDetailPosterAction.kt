package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.refactor.entity.CompleteTaskBean
import com.lorlavio.classroom.refactor.entity.PosterConfigInfoBean

/**
 * 创建海报操作回调（任务进度弹窗 → 创建海报）
 * @param info 任务完成信息
 * @param activity 音频专辑详情Activity
 * @param config 海报配置信息
 */
internal class AudioAlbumDetailPosterAction(
    private val info: CompleteTaskBean?,
    private val activity: AudioAlbumDetailActivity,
    private val config: PosterConfigInfoBean?
) : () -> Unit {

    override fun invoke() {
        // A null completion result does nothing. The action is set only when config has poster
        // status 1, so config is present here.
        info?.let { activity.createPoster(config!!, it) }
    }

}
