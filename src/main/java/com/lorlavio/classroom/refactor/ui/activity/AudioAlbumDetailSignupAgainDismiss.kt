/*
 * Dismiss callback for the popup without a poster button. It returns the detail screen to its
 * signup-again view.
 */
package com.lorlavio.classroom.refactor.ui.activity

/**
 * 再次打卡弹窗关闭回调（任务进度弹窗 → 设置再打卡视图）
 * @param activity 音频专辑详情Activity
 */
internal class AudioAlbumDetailSignupAgainDismiss(
    private val activity: AudioAlbumDetailActivity
) : () -> Unit {

    override fun invoke() {
        activity.setSignupAgainView()
    }

}
