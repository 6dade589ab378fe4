/*
 * Publishes the activity's content and topic list through the view model, then completes the
 * activity's task once the publish result emits. For "read" tasks it also starts a clock-complete
 * report before completing.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.refactor.request.ThemeTopicsContentBean
import java.util.ArrayList
import kotlin.jvm.internal.Ref

/**
 * 发布动态，发布结果返回后结束任务。
 */
internal class PublishDynamicTask(
    private val activity: PublishDynamicActivity,
    private val content: Ref.ObjectRef<String>,
    private val list: Ref.ObjectRef<ArrayList<ThemeTopicsContentBean>>,
) : () -> Unit {
    override fun invoke() {
        // Content and list are read from their refs at invoke time, not at construction, and the
        // observer is tied to the activity's lifecycle.
        activity.mViewModel.publishDynamic(
            activity.clockPlanId, activity.clockTaskId, content.element,
            activity.taskImgShotPath, list.element
        ).observe(activity) { res ->
            if (activity.typeStr == "read") {
                // 朗读类任务发布后同时上报打卡完成
                activity.mViewModel.clockTaskComplete(activity.clockTaskId)
                    .observe(activity) { }
            }
            // Runs whatever the result is, without waiting for the clock-complete report.
            activity.completeTask()
        }
    }
}
