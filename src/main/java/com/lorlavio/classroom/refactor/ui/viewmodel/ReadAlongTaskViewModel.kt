/*
 * Wraps backend calls for a read-along task screen, and each method returns a fresh
 * MutableLiveData for the caller to observe. Every method follows the same sequence: it creates
 * the LiveData and configures a Request with a load block that calls apiService. It adds an
 * onSuccess block that assigns the result, then calls request() and returns the LiveData before
 * any result arrives. Only onSuccess assigns values, so observers get nothing from these calls
 * unless one succeeds. The dictionary lookup is the one place with shared state: it reads and
 * fills SysDictInfoCacheManager before it falls back to the network.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorlavio.classroom.refactor.core.base.BaseViewModel
import com.lorlavio.classroom.refactor.core.cache.SysDictInfoCacheManager
import com.lorlavio.classroom.refactor.core.network.Request
import com.lorlavio.classroom.refactor.entity.CompleteTaskBean
import com.lorlavio.classroom.refactor.entity.PosterConfigInfoBean
import com.lorlavio.classroom.refactor.entity.SignupTaskDetailBean
import com.lorlavio.classroom.refactor.entity.UserVipData
import com.lorlavio.classroom.refactor.request.AchievementRequest
import com.lorlavio.classroom.refactor.request.ClockTaskCompleteRequest
import com.lorlavio.classroom.refactor.request.PlanRecordRequest
import com.lorlavio.classroom.refactor.request.TaskCommonRequest
import com.lorlavio.classroom.refactor.request.UserAssessmentScoreRequest

class ReadAlongTaskViewModel : BaseViewModel() {


    /**
     * Each call creates a new LiveData and a new request, so repeated calls send repeated saves,
     * and callers must observe the instance returned here.
     */
    fun appUserAssessmentSave(request: UserAssessmentScoreRequest): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        val loader = Request<Boolean>()
        loader.load {
            apiService.appUserAssessmentSave(request)
        }
        loader.onSuccess {
            data.value = it
        }
        loader.request()
        return data
    }

    fun queryUserAssessmentScores(
        businessType: String,
        businessId: String?
    ): MutableLiveData<UserAssessmentScoreRequest> {
        val data = MutableLiveData<UserAssessmentScoreRequest>()
        val loader = Request<UserAssessmentScoreRequest>()
        loader.load {
            // A null businessId is sent as an empty string rather than as null.
            apiService.queryUserAssessmentScores(businessType, businessId.orEmpty())
        }
        loader.onSuccess {
            data.value = it
        }
        loader.request()
        return data
    }

    fun clockTaskComplete(clockTaskId: Int?): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        // The request object is built before the load block is set up, and the nullable id is
        // passed through unchanged.
        val request = ClockTaskCompleteRequest(clockTaskId)
        val loader = Request<Boolean>()
        loader.load {
            apiService.clockTaskComplete(request)
        }
        loader.onSuccess {
            data.value = it
        }
        loader.request()
        return data
    }

    //请求之前判断本地是否存在
    fun getSysDictInfoAll(): MutableLiveData<Any> {
        val data = MutableLiveData<Any>()
        val dataInfo = SysDictInfoCacheManager.getCachedData()
        // On a cache hit the value is set synchronously, so it is already present when the caller
        // starts observing, and no network call is made.
        if (dataInfo != null) {
            data.value = dataInfo
        } else {
            val loader = Request<Any>()
            loader.load {
                apiService.getSysDictInfoAll()
            }
            loader.onSuccess {
                // The response is stored before it is published, so later calls take the cache-hit
                // branch instead of requesting again.
                SysDictInfoCacheManager.putData(it)
                data.value = it
            }
            loader.request()
        }
        return data
    }

    fun checkCompleteTsk(
        clockPlanId: Int,
        clockTaskId: Int
    ): MutableLiveData<CompleteTaskBean> {
        val request = TaskCommonRequest(clockPlanId, clockTaskId)
        val data = MutableLiveData<CompleteTaskBean>()
        val loader = Request<CompleteTaskBean>()
        loader.load {
            apiService.checkCompleteTsk(request)
        }
        loader.onSuccess {
            data.value = it
        }
        loader.request()
        return data
    }

    fun querySignupTaskDetail(clockTaskId: Int?): MutableLiveData<SignupTaskDetailBean> {
        val data = MutableLiveData<SignupTaskDetailBean>()
        val loader = Request<SignupTaskDetailBean>()
        // Only this method supplies an isLoading block, which returns true; the other methods
        // leave it unset.
        loader.isLoading {
            true
        }
        loader.load {
            apiService.querySignupTaskDetail(clockTaskId)
        }
        loader.onSuccess {
            data.value = it
        }
        loader.request()
        return data
    }

    fun getAppUserVip(): MutableLiveData<UserVipData> {
        val data = MutableLiveData<UserVipData>()
        val loader = Request<UserVipData>()
        loader.load {
            apiService.getAppUserVip()
        }
        loader.onSuccess {
            data.value = it
        }
        loader.request()
        return data
    }

    fun posterConfig(clockPlanId: Int?): MutableLiveData<PosterConfigInfoBean> {
        val data = MutableLiveData<PosterConfigInfoBean>()
        val request = AchievementRequest(clockPlanId)
        val loader = Request<PosterConfigInfoBean>()
        loader.load {
            apiService.posterConfig(request)
        }
        loader.onSuccess {
            data.value = it
        }
        loader.request()
        return data
    }

    fun reportPlanDuration(
        clockPlanId: Int?, clockTaskId: Int?, startTime: Long
    ): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        val loader = Request<Boolean>()
        loader.load {
            // Elapsed time is computed inside the load block, so it is measured when the loader
            // runs that block, not when reportPlanDuration is called. Integer division truncates,
            // so 90,500 ms elapsed gives 90 seconds. A startTime later than the current time gives
            // a negative duration.
            val currentTimeInSeconds = (System.currentTimeMillis() - startTime) / 1000
            val durationInSeconds = currentTimeInSeconds.toInt()
            val request = PlanRecordRequest(
                clockPlanId, clockTaskId, durationInSeconds
            )
            // The plan and task ids may be null and are forwarded as given alongside the computed
            // duration.
            apiService.planRecord(request)
        }
        loader.onSuccess {
            data.value = it
        }
        loader.request()
        return data
    }
}
