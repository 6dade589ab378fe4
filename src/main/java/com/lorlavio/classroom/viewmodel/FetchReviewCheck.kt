/*
 * Suspending review check that sends the configured channel and the app's version name to the
 * service; the model is used only for its service.
 */
package com.lorlavio.classroom.viewmodel

import com.blankj.utilcode.util.AppUtils
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.ReviewDetailParam

suspend fun fetchReviewCheck(model: SplashViewModel): CommonResponse<Boolean> {
    return model.mService.getReviewCheck(
        ReviewDetailParam(
            ConfigHelper.channel,
            AppUtils.getAppVersionName(),
        ),
    )
}
