/*
 * Holds shared membership and rights queries for screens, and can tie this view model to a
 * lifecycle owner. The query methods start coroutines in viewModelScope. They turn callback-based
 * Request calls into suspend functions with suspendCoroutine, run two requests one after another
 * and set one combined value on a fresh LiveData. Any exception sets an empty default object
 * instead. getUserVipOrSvip skips coroutines and writes to its LiveData straight from the success
 * callback.
 */
package com.lorlavio.classroom.refactor.core.base

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlavio.classroom.data.EmptyRequest
import com.lorlavio.classroom.data.FuncSkuData
import com.lorlavio.classroom.refactor.core.network.Api
import com.lorlavio.classroom.refactor.core.network.Request
import com.lorlavio.classroom.refactor.core.network.RetrofitHelper
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.lorlavio.classroom.refactor.entity.DictCodeEnum
import com.lorlavio.classroom.refactor.entity.FunctionSkuRightBean
import com.lorlavio.classroom.refactor.entity.LimitModel
import com.lorlavio.classroom.refactor.entity.SkuRights
import com.lorlavio.classroom.refactor.entity.UserVipData
import com.lorlavio.classroom.refactor.entity.UserVipInfo
import com.lorlavio.classroom.refactor.request.DictCodeListRequest
import com.lorlavio.classroom.refactor.request.DictCodeRequest
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

open class BaseViewModel : ViewModel(), LifecycleObserver {
    /**
     * Kept only so onCleared can remove this observer; stays null until attach is called.
     */
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Calling this again overwrites the stored owner, so onCleared unregisters only from the most
     * recent one.
     */
    fun attach(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCleared() {
        super.onCleared()
        // 移除观察者
        lifecycleOwner?.let {
            it.lifecycle.removeObserver(this)
            // Clearing the field means the cleared view model no longer references the owner.
            lifecycleOwner = null
        }
    }

    /** The request builder as a member, for view models whose own names shadow the top-level one. */
    fun <T> request(buildRequest: Request<T>.() -> Unit) =
        com.lorlavio.classroom.refactor.core.network.request(buildRequest)

    /**
     * RetrofitHelper is asked for the instance on every access; nothing is cached here.
     */
    val apiService: Api
        get() = RetrofitHelper.getInstance()

    /**
     * Each call returns a new LiveData that gets exactly one value: the combined model or an empty
     * LimitModel.
     */
    fun queryLimitModel(): MutableLiveData<LimitModel> {
        val limitModelLiveData = MutableLiveData<LimitModel>()
        viewModelScope.launch {
            try {
                // The VIP request starts only after the SKU list arrives. If the first request
                // fails, the second is never sent.
                val funcSkuDataList = getFuncSkuList()
                val userVipData = getAppUserVip()
                // Setting value directly is allowed because viewModelScope runs on the main
                // dispatcher.
                limitModelLiveData.value = LimitModel(funcSkuDataList, userVipData)
            } catch (e: Exception) {
                limitModelLiveData.value = LimitModel()
                Logger.e("queryLimitModel-Error", e.message.toString());
            }
        }
        return limitModelLiveData
    }

    /**
     * The continuation is resumed from onSuccess with the data or from onError with the exception,
     * so an API error surfaces as a throw in the caller's try block.
     */
    private suspend fun getFuncSkuList(): List<FuncSkuData> = suspendCoroutine {
        val request = Request<List<FuncSkuData>>()
        request.load { apiService.getFuncSkuList(EmptyRequest()) }
        request.onSuccess { data ->
            it.resume(data)
        }
        request.onError { e ->
            it.resumeWithException(e)
        }.request()
    }

    private suspend fun getAppUserVip(): UserVipData = suspendCoroutine {
        val request = Request<UserVipData>()
        request.load { apiService.getAppUserVip() }
        request.onSuccess { data ->
            it.resume(data)
        }
        request.onError { e ->
            it.resumeWithException(e)
        }.request()
    }

    fun querySkuUserRights(dictCodeEnum: DictCodeEnum): MutableLiveData<SkuRights> {
        val skuRightsLiveData = MutableLiveData<SkuRights>()
        viewModelScope.launch {
            try {
                val funcSkuRightsList = getFuncSkuRights(dictCodeEnum)
                val userFuncSkuRights = getUserFuncSkuRights(dictCodeEnum)
                // Only the first element's DTO is used. A null or empty list gives a null field in
                // SkuRights.
                skuRightsLiveData.value = SkuRights(
                    funcSkuRightsList?.firstOrNull()?.skuVipRightsApiDTO,
                    userFuncSkuRights?.appUserVipRightsApiDTO
                )
            } catch (e: Exception) {
                // If the exception has no message, toString() logs the text "null".
                skuRightsLiveData.value = SkuRights()
                Logger.e("querySkuUserRights-Error", e.message.toString());
            }
        }
        return skuRightsLiveData
    }

    private suspend fun getFuncSkuRights(dictCodeEnum: DictCodeEnum): List<FunctionSkuRightBean>? =
        suspendCoroutine {
            val request = Request<List<FunctionSkuRightBean>>()
            request.load {
                // The enum constant's name is wrapped in a one-element list for this endpoint.
                apiService.getFunctionsSkuIsRights(
                    DictCodeListRequest(
                        listOf(
                            dictCodeEnum.name
                        )
                    )
                )
            }
            request.onSuccess { data ->
                it.resume(data)
            }
            request.onError { e ->
                it.resumeWithException(e)
            }.request()
        }

    private suspend fun getUserFuncSkuRights(dictCodeEnum: DictCodeEnum): FunctionSkuRightBean? =
        suspendCoroutine {
            // The nullable type lets onSuccess resume with null, which the safe call in
            // querySkuUserRights handles.
            val request = Request<FunctionSkuRightBean?>()
            request.load { apiService.getFunctionsSkuUserIsRights(DictCodeRequest(dictCodeEnum.name)) }
            request.onSuccess { data ->
                it.resume(data)
            }
            request.onError { e ->
                it.resumeWithException(e)
            }.request()
        }

    fun getUserVipOrSvip(): MutableLiveData<UserVipInfo> {
        val userVipInfoLiveData = MutableLiveData<UserVipInfo>()
        // No onError is registered, so on failure this LiveData never receives a value.
        val request = Request<UserVipInfo>()
        request.load { apiService.getUserVipOrSvip() }
        request.onSuccess { data ->
            userVipInfoLiveData.value = data
        }
        request.request()

        return userVipInfoLiveData
    }
}
