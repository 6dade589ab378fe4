/*
 * Handles the end of an audio task. It marks the task complete on the player service and the
 * activity, then flips the selected album items to completed. Next, it either shows the
 * trial-learning result popup, or closes the task detail screen and reports completion. The
 * incoming flag is never read.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.refactor.core.utils.ActivityManager
import com.lorlavio.classroom.utils.ServiceManager

/**
 * 音频任务完成回调（处理完成状态更新 → 跳转/弹窗）
 * @param activity 音频专辑详情Activity
 */
internal class AudioAlbumDetailTaskCompleted(
    private val activity: AudioAlbumDetailActivity
) : (Boolean?) -> Unit {

    override fun invoke(isCompleted: Boolean?) {
        // 任务完成回调
        ServiceManager.exoPlayerService?.setTaskCompleted(true)
        activity.taskCompleted = true
        // 更新已选中项
        val adapter = activity.mBinding.rvAlbum.dslAdapter
        // Only selected items change; each is marked completed and deselected. Every item's data
        // must be an AudioAlbum, or the cast throws.
        val data = adapter.dataItems.filter {
            (it.itemData as AudioAlbum).isSelect
        }
        data.forEach {
            (it.itemData as AudioAlbum).isCompleted = true
            (it.itemData as AudioAlbum).isSelect = false
            it.updateItemDepend()
        }
        // Trial learning returns right after its popup, so the task detail screen stays open and
        // completeTask is not called.
        if (activity.earDeliver.actType == "TRY_LEARN") {
            activity.showTryLearningResultPop()
            return
        }
        ActivityManager.finishTargetActivity("SignupTaskDetailActivity")
        activity.completeTask()
    }

}
