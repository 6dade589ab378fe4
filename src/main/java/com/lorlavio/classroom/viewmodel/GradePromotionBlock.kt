/*
 * Configures a grade-promotion check request: it sends the given grade id through the view model's
 * service and publishes the returned UpgradeGradeInfo, or null, to the supplied LiveData.
 */
package com.lorlavio.classroom.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.net.ViewModelDsl
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.lorlavio.classroom.refactor.entity.UpgradeGradeInfo
import com.lorlavio.classroom.refactor.request.UpgradeGradeRequest

class GradePromotionBlock(private val gradeId: String?, private val viewModel: HomeViewModel, private val result: MutableLiveData<UpgradeGradeInfo>) :
    (ViewModelDsl<CommonResponse<UpgradeGradeInfo>>) -> Unit {
    override fun invoke(task: ViewModelDsl<CommonResponse<UpgradeGradeInfo>>) {
        task.onRequest {
            // 记录当前缓存的年级与本次传入的目标年级
            Logger.d("升年级", "checkGradePromotion 当前缓存年级=${ConfigHelper.userDetailInfo?.gradeId}，传参年级gradeId=$gradeId")
            // A null gradeId is sent as an empty string rather than skipping the request.
            val request = UpgradeGradeRequest(gradeId ?: "")
            viewModel.mService.checkGradePromotion(request)
        }
        //请求完成
        task.onResponse {
            if (it.isSuccess) {
                result.value = it.data
            } else {
                // Any unsuccessful response clears the result to null, so observers see the same
                // value as on error.
                result.value = null
            }
        }
        task.onError {
            result.value = null
            false
        }
    }

}
