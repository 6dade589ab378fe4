/*
 * Once share info arrives, requests the poster config for the activity's plan and passes both to
 * SharePosterHandler; null share info stops the chain.
 */
package com.lorlavio.classroom.refactor.ui.activity

import androidx.lifecycle.Observer
import com.lorlavio.classroom.refactor.request.DynamicShareInfoBean

/**
 * 分享信息结果处理器。
 */
class ShareInfoHandler(private val activity: DynamicDetailActivity) :
    (DynamicShareInfoBean?) -> Unit {
    override fun invoke(value: DynamicShareInfoBean?) {
        value?.let {
            activity.mViewModel.posterConfig(activity.clockPlanId)
                .observe(activity, Observer(SharePosterHandler(activity, it)))
        }
    }
}
