/*
 * Takes a poster config result, stores it on the activity, and renders the dynamic captured at
 * construction with the config's status.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.refactor.entity.DynamicInfoBean
import com.lorlavio.classroom.refactor.entity.PosterConfigInfoBean

/**
 * 海报配置结果处理器。
 */
class InitDataPosterHandler(
    private val activity: DynamicDetailActivity,
    private val dynamicInfoBean: DynamicInfoBean?
) : (PosterConfigInfoBean?) -> Unit {
    override fun invoke(value: PosterConfigInfoBean?) {
        // A null config leaves the activity untouched.
        if (value != null) {
            val bean = dynamicInfoBean
            activity.posterConfigInfoBean = value
            // A missing posterConfig or status falls back to 0.
            val status = value.posterConfig?.status ?: 0
            activity.setData(bean!!, status)
        }
    }
}
