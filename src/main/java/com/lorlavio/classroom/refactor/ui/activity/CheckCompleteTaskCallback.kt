package com.lorlavio.classroom.refactor.ui.activity

import androidx.lifecycle.Observer

import com.lorlavio.classroom.refactor.entity.PosterConfigInfoBean

/**
 * 检查完成任务回调处理器
 */
internal class CheckCompleteTaskCallback(
    private val activity: SignupTaskDetailActivity
) : (PosterConfigInfoBean?) -> Unit {
    
    /**
     * Nothing is checked when the poster config is null. The plan id falls back to 0 when the
     * detail or its content list is missing or empty.
     */
    override fun invoke(bean: PosterConfigInfoBean?) {
        bean?.let {
            activity.mViewModel.checkCompleteTsk(
                activity.detailBean?.contentList?.firstOrNull()?.clockPlanId ?: 0,
                activity.getClockTaskId()
            ).observe(activity, Observer(CreatePosterCallback(activity, bean)))
        }
    }
}
