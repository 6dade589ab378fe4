/*
 * Opens the dynamic share popup from the share info and the poster config, together with a value
 * built from the top dynamic view by dynamicDetailWithHeightLimit.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.blankj.utilcode.util.ScreenUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.extension.dynamicDetailWithHeightLimit
import com.lorlavio.classroom.refactor.entity.PosterConfigInfoBean
import com.lorlavio.classroom.refactor.request.DynamicShareInfoBean
import com.lorlavio.classroom.refactor.ui.popup.DynamicSharePop

/**
 * 分享海报配置结果处理器。
 */
class SharePosterHandler(
    private val activity: DynamicDetailActivity,
    private val dynamicShareInfoBean: DynamicShareInfoBean
) : (PosterConfigInfoBean?) -> Unit {
    override fun invoke(value: PosterConfigInfoBean?) {
        // A null poster config shows nothing.
        value?.let {
            DynamicSharePop(
                activity,
                dynamicShareInfoBean,
                it,
                activity.mBinding.csDynamicTop.dynamicDetailWithHeightLimit(
                    activity.resources.getDimensionPixelSize(R.dimen.dp_150),
                    activity.resources.getDimensionPixelSize(R.dimen.dp_235)
                )
            )
                .showT(maxHeight = ScreenUtils.getScreenHeight())
        }
    }
}
