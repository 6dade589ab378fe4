/*
 * Singleton callback that turns a review-check response into ConfigHelper flags:
 * honorChannelReview takes the result, and channelReview is always cleared.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.CommonResponse

object ReviewCheckHandler : (CommonResponse<Boolean>) -> Unit {
    override fun invoke(it: CommonResponse<Boolean>) {
        // 仅在请求成功时采用返回值，否则视为 false
        ConfigHelper.honorChannelReview = (if (it.isSuccess) it.data else null) ?: false
        ConfigHelper.channelReview = false
    }
}
