/*
 * Dismiss callback that resets the detail screen to its signup-again view through the activity,
 * holding no state of its own.
 */
package com.lorlavio.classroom.refactor.ui.activity

/**
 * 创建海报弹窗关闭回调（任务完成信息 → 设置再打卡视图）
 * @param activity 音频专辑详情Activity
 */
internal class AudioAlbumDetailCreatePosterDismiss(
    private val activity: AudioAlbumDetailActivity
) : () -> Unit {

    override fun invoke() {
        activity.setSignupAgainView()
    }
}
