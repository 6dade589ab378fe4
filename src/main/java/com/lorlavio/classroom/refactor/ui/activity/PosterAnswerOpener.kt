/*
 * Turns a delivered poster configuration into a call to the answer screen. It passes the content
 * bean's plan, task and content ids to openAnswer. It is used as a LiveData observer callback, so
 * it runs each time a config is delivered.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.content.Context
import com.lorlavio.classroom.refactor.entity.PosterConfigInfoBean
import com.lorlavio.classroom.refactor.entity.SignupTaskDetailBean
import com.lorlavio.classroom.refactor.utils.openAnswer

internal class PosterAnswerOpener(
    private val activity: SignUpPlanDetailActivity,
    private val context: Context,
    private val contentBean: SignupTaskDetailBean.ContentBean?,
) : ((PosterConfigInfoBean?) -> Unit) {
    /**
     * A null config, posterConfig or status all give enablePoster 0. A null contentBean makes all
     * three ids null.
     */
    override fun invoke(posterInfo: PosterConfigInfoBean?) {
        openAnswer(
            activity,
            context,
            clockPlanId = contentBean?.clockPlanId,
            contentBean?.clockTaskId,
            contentBean?.id,
            1,
            enablePoster = posterInfo?.posterConfig?.status ?: 0
        )
    }
}
