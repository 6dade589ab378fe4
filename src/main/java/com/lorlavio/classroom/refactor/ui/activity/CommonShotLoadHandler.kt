/*
 * Forwards a loaded TaskCompleteInfoBean to activity.fetchCommonShot; a null bean is dropped
 * without calling the activity.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.refactor.entity.TaskCompleteInfoBean

/**
 * 加载数据回调：获取通用截图。
 */
internal class CommonShotLoadHandler(
    private val activity: PublishDynamicActivity
) : (TaskCompleteInfoBean?) -> Unit {
    override fun invoke(bean: TaskCompleteInfoBean?) {
        bean?.let { activity.fetchCommonShot(it) }
    }
}
