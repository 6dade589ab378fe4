/*
 * Handles the task-completion check result by creating a poster from the saved poster config and
 * the returned completion data.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.refactor.entity.CompleteTaskBean
import com.lorlavio.classroom.refactor.entity.PosterConfigInfoBean

/**
 * 创建海报回调处理器
 */
internal class CreatePosterCallback(
    private val activity: SignupTaskDetailActivity,
    private val info: PosterConfigInfoBean
) : (CompleteTaskBean?) -> Unit {
    
    override fun invoke(bean: CompleteTaskBean?) {
        // Nothing happens when the completion result is null.
        bean?.let { activity.createPoster(info, it) }
    }
}
