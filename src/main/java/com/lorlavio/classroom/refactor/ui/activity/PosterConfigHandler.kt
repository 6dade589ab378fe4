/*
 * Starts poster creation: once a poster config arrives, checks task completion for the activity's
 * plan and task, then passes both to PosterCompleteHandler.
 */
package com.lorlavio.classroom.refactor.ui.activity

import androidx.lifecycle.Observer
import com.lorlavio.classroom.refactor.entity.PosterConfigInfoBean

/**
 * 海报配置结果处理器。
 */
class PosterConfigHandler(private val activity: DynamicDetailActivity) :
    (PosterConfigInfoBean?) -> Unit {
    override fun invoke(value: PosterConfigInfoBean?) {
        // A null config ends the chain with nothing shown.
        value?.let {
            activity.mViewModel.checkCompleteTsk(
                activity.clockPlanId,
                activity.clockTskId
            )
                .observe(activity, Observer(PosterCompleteHandler(activity, it)))
        }
    }
}
