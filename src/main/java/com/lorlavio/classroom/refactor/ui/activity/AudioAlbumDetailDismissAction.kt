/*
 * When the progress popup is dismissed, puts the detail screen back into its signup-again view
 * through the activity.
 */
package com.lorlavio.classroom.refactor.ui.activity

/**
 * 关闭弹窗操作回调（任务进度弹窗 → 设置再打卡视图）
 * @param activity 音频专辑详情Activity
 */
internal class AudioAlbumDetailDismissAction(
    private val activity: AudioAlbumDetailActivity
) : () -> Unit {

    override fun invoke() {
        activity.setSignupAgainView()
    }

}
