/*
 * Requests question data from the activity only when the loaded bean is non-null and activity.list
 * is not empty; otherwise the callback does nothing.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.isListEmpty
import com.lorlavio.classroom.refactor.entity.TaskCompleteInfoBean

/**
 * 加载数据回调：列表非空时获取题目数据。
 */
internal class QuestionListLoadHandler(
    private val activity: PublishDynamicActivity
) : (TaskCompleteInfoBean?) -> Unit {
    override fun invoke(bean: TaskCompleteInfoBean?) {
        bean?.let {
            if (!activity.list.isListEmpty()) {
                activity.fetchQuestionData(activity.list, it)
            }
        }
    }
}
