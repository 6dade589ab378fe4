/*
 * Wraps several network calls for one screen, each exposed as its own LiveData. Every method
 * builds a fresh MutableLiveData and a Request, gives the Request a load lambda that calls
 * apiService, and writes the result into the LiveData in onSuccess. It then calls request() and
 * returns the LiveData at once, so the value arrives later. No state is shared between calls, and
 * the methods can be called in any order.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorlavio.classroom.data.AfterSaleData
import com.lorlavio.classroom.data.PayOrderStatusInfoData
import com.lorlavio.classroom.refactor.core.base.BaseViewModel
import com.lorlavio.classroom.refactor.core.network.Request
import com.lorlavio.classroom.refactor.entity.PayInfoBean
import com.lorlavio.classroom.refactor.entity.PlanSaleDetailBean
import com.lorlavio.classroom.refactor.entity.PosterConfigInfoBean
import com.lorlavio.classroom.refactor.entity.SignupTaskDetailBean
import com.lorlavio.classroom.refactor.request.AchievementRequest
import com.lorlavio.classroom.refactor.request.PayRequest
import com.lorlavio.classroom.refactor.request.PlanReceiveRequest

class SignupDetailViewModel : BaseViewModel() {
    /**
     * Each call returns a new LiveData, so callers must observe the instance returned here. A
     * value is set only in onSuccess, so on failure observers never receive an update.
     */
    fun getPlanSaleDetail(clockPlanId: Int?) =
        MutableLiveData<PlanSaleDetailBean>().also { liveData ->
            Request<PlanSaleDetailBean>().run {
                load { apiService.getPlanSaleDetail(clockPlanId) }
                onSuccess { liveData.value = it }
                request()
            }
        }

    /**
     * Both arguments default to null and go into PlanReceiveRequest unchanged, so a call with no
     * arguments sends a body with two null fields.
     */
    fun planReceive(clockPlanId: Int? = null, type: Int? = null) =
        PlanReceiveRequest(clockPlanId, type).let { request ->
            MutableLiveData<Boolean>().also { liveData ->
                Request<Boolean>().run {
                    load { apiService.planReceive(request) }
                    onSuccess { liveData.value = it }
                    request()
                }
            }
        }

    fun pay(request: PayRequest) = MutableLiveData<PayInfoBean>().also { liveData ->
        Request<PayInfoBean>().run {
            load { apiService.pay(request) }
            onSuccess { liveData.value = it }
            request()
        }
    }

    /**
     * The nullable orderId is passed through as is, wrapped in an AfterSaleData body.
     */
    fun getPayOrderStatus(orderId: Int?) =
        AfterSaleData(orderId).let { request ->
            MutableLiveData<PayOrderStatusInfoData>().also { liveData ->
                Request<PayOrderStatusInfoData>().run {
                    load { apiService.getPayOrderStatus(request) }
                    onSuccess { liveData.value = it }
                    request()
                }
            }
        }

    fun querySignupTaskDetail(clockTaskId: Int) = MutableLiveData<SignupTaskDetailBean>().also { liveData ->
        Request<SignupTaskDetailBean>().run {
            // Only this method passes true to isLoading; the others leave it unset.
            isLoading { true }
            load { apiService.querySignupTaskDetail(clockTaskId) }
            onSuccess { liveData.value = it }
            request()
        }
    }

    /**
     * 海报设置
     */
    fun posterConfig(clockPlanId: Int?) = MutableLiveData<PosterConfigInfoBean>().also { liveData ->
        val request = AchievementRequest(clockPlanId)
        // The body is built once per call, before the Request, and the load lambda captures it.
        Request<PosterConfigInfoBean>().run {
            load { apiService.posterConfig(request) }
            onSuccess { liveData.value = it }
            request()
        }
    }
}
