/*
 * Popup button action that starts the signup plan page with the current clock plan id in a bundle,
 * launched through the popup, and then closes the audio album detail screen.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.os.Bundle
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.ui.popup.TaskProgressCommonPop

/**
 * 继续打卡/返回任务列表回调（任务进度弹窗 → 报名计划页面）
 * @param pop 任务进度弹窗
 * @param activity 音频专辑详情Activity
 */
internal class AudioAlbumDetailCompletedJump(
    private val pop: TaskProgressCommonPop,
    private val activity: AudioAlbumDetailActivity
) : () -> Unit {

    override fun invoke() {
        // 跳转到报名计划页面
        val data = Bundle()
        pop.jump(SignupPlanActivity::class.java, data.putId(activity.earDeliver.clockPlanId))
        // Finishing right after the jump keeps this screen from staying beneath the plan page.
        activity.finish()
    }

}
