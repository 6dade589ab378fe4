/*
 * Turns a check-in completion result into a task progress popup, using one of two button layouts
 * chosen by the poster config status. With status 1, the left button opens the signup plan page
 * and the right button builds a share poster. Otherwise only the right button gets a listener, and
 * it opens the signup plan page. In both layouts, dismissing the popup returns the screen to its
 * signup-again view.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.refactor.entity.CompleteTaskBean
import com.lorlavio.classroom.refactor.entity.PosterConfigInfoBean
import com.lorlavio.classroom.refactor.ui.popup.TaskProgressCommonPop

/**
 * 任务完成弹窗回调（处理任务完成状态 → 弹出对应弹窗）
 * @param config 海报配置信息
 * @param activity 音频专辑详情Activity
 */
internal class AudioAlbumDetailCompleteTaskHandler(
    private val config: PosterConfigInfoBean?,
    private val activity: AudioAlbumDetailActivity
) : (CompleteTaskBean?) -> Unit {

    override fun invoke(completedBean: CompleteTaskBean?) {
        // A null config, or any status other than 1, takes the else branch. A null completedBean
        // counts as not completed today, so the title reads 打卡成功 and the streak text is empty.
        if (config?.posterConfig?.status == 1) {
            val pop = TaskProgressCommonPop(
                activity,
                if (!(completedBean?.isTodayTaskCompleted ?: false)) "打卡成功" else "今日任务已完成\n明日再来哟",
                completedBean,
                if (completedBean?.isTodayTaskCompleted == true) "已连续打卡${completedBean.currContinuityDays}天" else "",
                if (completedBean?.isTodayTaskCompleted == true) "返回任务列表" else "继续打卡",
                "分享学习进度"
            )
            pop.leftActionListener = AudioAlbumDetailSignupPlanJump(pop, activity)
            pop.rightActionListener = AudioAlbumDetailPosterAction(completedBean, activity, config)
            pop.dismissActionListener = AudioAlbumDetailDismissAction(activity)
            pop.showT(false, false)
        } else {
            // Here the left text is empty and the continue/return label moves to the right button,
            // which is the only button given a listener.
            val pop = TaskProgressCommonPop(
                activity,
                if (!(completedBean?.isTodayTaskCompleted ?: false)) "打卡成功" else "今日任务已完成\n明日再来哟",
                completedBean,
                if (completedBean?.isTodayTaskCompleted == true) "已连续打卡${completedBean.currContinuityDays}天" else "",
                "",
                if (completedBean?.isTodayTaskCompleted == true) "返回任务列表" else "继续打卡",
            )
            pop.rightActionListener = AudioAlbumDetailCompletedJump(pop, activity)
            pop.dismissActionListener = AudioAlbumDetailSignupAgainDismiss(activity)
            pop.showT(false, false)
        }
    }

}
