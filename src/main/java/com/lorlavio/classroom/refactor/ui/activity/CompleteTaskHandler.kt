/*
 * Builds and shows the TaskProgressCommonPop that follows a check-in, taking its texts from the
 * CompleteTaskBean and its actions from whether the poster config is enabled. With the poster
 * enabled, the pop offers a share action that calls activity.createPoster; without it, only the
 * jump back to SignupPlanActivity remains. In both cases, dismissing the pop jumps to
 * SignupPlanActivity with activity.clockPlanId and then posts two EventBus messages.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.os.Bundle
import com.lorlavio.classroom.refactor.core.event.MessageEvent
import com.lorlavio.classroom.refactor.core.utils.Constants.EventBusCode
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.entity.CompleteTaskBean
import com.lorlavio.classroom.refactor.entity.PosterConfigInfoBean
import com.lorlavio.classroom.refactor.ui.popup.TaskProgressCommonPop
import org.greenrobot.eventbus.EventBus

/**
 * 完成任务事件处理：根据海报配置动态构建弹窗并处理各动作回调。
 */
internal class CompleteTaskHandler(
    private val config: PosterConfigInfoBean?,
    private val activity: PublishDynamicActivity
) : (CompleteTaskBean?) -> Unit {
    override fun invoke(bean: CompleteTaskBean?) {
        // Only status 1 enables the poster branch; a null config or posterConfig compares null
        // with 1 and yields false.
        val offerPoster = config?.posterConfig?.status == 1
        // A null bean counts as not completed today, so it gets the check-in success texts; a
        // completed bean with currContinuityDays 5 gives title2 "已连续打卡5天".
        val title1 = if (bean?.isTodayTaskCompleted == true) "今日任务已完成\n明日再来哟" else "打卡成功"
        val title2 = if (bean?.isTodayTaskCompleted == true) "已连续打卡" + bean.currContinuityDays + "天" else ""
        val title31 = if (bean?.isTodayTaskCompleted == true) "返回任务列表" else "继续打卡"
        if (offerPoster) {
            val taskProgressCommonPop = TaskProgressCommonPop(
                activity, title1, bean, title2, title31, "分享学习进度"
            )
            taskProgressCommonPop.leftActionListener = {
                taskProgressCommonPop.jump(
                    SignupPlanActivity::class.java,
                    Bundle().putId(activity.clockPlanId)
                )
            }
            // Does nothing when bean is null, because createPoster takes a non-null
            // CompleteTaskBean.
            taskProgressCommonPop.rightActionListener = {
                bean?.let { completeTaskBean ->
                    activity.createPoster(
                        config,
                        completeTaskBean
                    )
                }
            }
            taskProgressCommonPop.dismissActionListener = {
                val bundle = Bundle()
                bundle.putId(activity.clockPlanId)
                taskProgressCommonPop.jump(SignupPlanActivity::class.java, bundle)
                EventBus.getDefault().post(MessageEvent(EventBusCode.SELECT_DYNAMIC))
                EventBus.getDefault().post(MessageEvent(10004))
            }
            taskProgressCommonPop.showT(false, false)
        } else {
            // Here title31 moves to the last constructor slot, where the poster branch passes the
            // share label, and the fourth slot is empty; rightActionListener below takes over the
            // jump.
            val taskProgressCommonPop = TaskProgressCommonPop(
                activity, title1, bean, title2, "", title31
            )
            taskProgressCommonPop.rightActionListener = {
                taskProgressCommonPop.jump(
                    SignupPlanActivity::class.java,
                    Bundle().putId(activity.clockPlanId)
                )
            }
            taskProgressCommonPop.dismissActionListener = {
                val bundle = Bundle()
                bundle.putId(activity.clockPlanId)
                taskProgressCommonPop.jump(SignupPlanActivity::class.java, bundle)
                EventBus.getDefault().post(MessageEvent(EventBusCode.SELECT_DYNAMIC))
                EventBus.getDefault().post(MessageEvent(10004))
            }
            taskProgressCommonPop.showT(false, false)
        }
    }
}
