/*
 * Offers four footprint calls: type list, top ten, a paged query and delete. Each one builds a
 * Request whose load block calls the API and whose onSuccess block writes the result into a new
 * MutableLiveData. It then starts the request and returns that LiveData at once. The view model
 * keeps no state between calls, so each call gives a separate LiveData that the caller must
 * observe.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorlavio.classroom.refactor.core.base.BaseViewModel
import com.lorlavio.classroom.refactor.core.network.PageDataRequest
import com.lorlavio.classroom.refactor.core.network.PageDataResponse
import com.lorlavio.classroom.refactor.core.network.Request
import com.lorlavio.classroom.refactor.entity.FootPrintBean
import com.lorlavio.classroom.refactor.entity.FootPrintTypeBean
import com.lorlavio.classroom.refactor.request.BusinessTypeRequest
import com.lorlavio.classroom.refactor.request.SingleIdRequest
import com.lorlavio.classroom.refactor.request.VersionRequest

class FootPrintViewModel : BaseViewModel() {
    fun queryFootPrintType(): MutableLiveData<ArrayList<FootPrintTypeBean>> {
        val liveData = MutableLiveData<ArrayList<FootPrintTypeBean>>()
        Request<ArrayList<FootPrintTypeBean>>().apply {
            load {
                // A new VersionRequest is built inside the load block, so each run of it sends a
                // new one.
                apiService.queryFootPrintType(VersionRequest())
            }
            // No failure handler is set, so if the call fails the returned LiveData never gets a
            // value.
            onSuccess {
                liveData.value = it
            }
        }.request()
        return liveData
    }

    fun queryFootPrintTop10(): MutableLiveData<List<FootPrintBean>> {
        val liveData = MutableLiveData<List<FootPrintBean>>()
        Request<List<FootPrintBean>>().apply {
            load {
                // This query sends no request body.
                apiService.queryFootPrintTop10()
            }
            onSuccess {
                liveData.value = it
            }
        }.request()
        return liveData
    }

    fun queryFootPrint(request: PageDataRequest<BusinessTypeRequest>): MutableLiveData<PageDataResponse<List<FootPrintBean>>> {
        val liveData = MutableLiveData<PageDataResponse<List<FootPrintBean>>>()
        Request<PageDataResponse<List<FootPrintBean>>>().apply {
            load {
                apiService.queryFootPrint(request)
            }
            onSuccess {
                // The whole PageDataResponse wrapper is posted, not just the inner list, so
                // callers unwrap it themselves.
                liveData.value = it
            }
        }.request()
        return liveData
    }

    fun delFootPrint(request: SingleIdRequest): MutableLiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        Request<Boolean>().apply {
            load {
                apiService.delFootPrint(request)
            }
            // The Boolean is posted as it comes back, so a false result still arrives through
            // onSuccess and callers must check the value.
            onSuccess {
                liveData.value = it
            }
        }.request()
        return liveData
    }
}
