/*
 * Takes the task-completion check and, when it is non-null, builds the poster from the stored
 * config and that result; a null result is ignored.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.refactor.entity.CompleteTaskBean
import com.lorlavio.classroom.refactor.entity.PosterConfigInfoBean

/**
 * 海报任务完成结果处理器。
 */
class PosterCompleteHandler(
    private val activity: DynamicDetailActivity,
    private val posterConfigInfoBean: PosterConfigInfoBean
) : (CompleteTaskBean?) -> Unit {
    override fun invoke(value: CompleteTaskBean?) {
        value?.let { activity.createPoster(posterConfigInfoBean, it) }
    }
}
