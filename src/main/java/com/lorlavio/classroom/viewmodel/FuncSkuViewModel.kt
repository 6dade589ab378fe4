/*
 * Fetches the FuncSkuData list from mService with an empty request and publishes it through
 * read-only funcSkuData, which stays unset until getFuncSkuList first succeeds.
 */
package com.lorlavio.classroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.EmptyRequest
import com.lorlavio.classroom.data.FuncSkuData
import com.lorlavio.classroom.net.RequestViewModel

class FuncSkuViewModel : RequestViewModel() {

    private val _funcSkuData = MutableLiveData<List<FuncSkuData>>()
    val funcSkuData: LiveData<List<FuncSkuData>> = _funcSkuData

    fun getFuncSkuList() {
        apiDSL<CommonResponse<List<FuncSkuData>>> {
            onRequest { mService.getFuncSkuList(EmptyRequest()) }
            onResponse {
                // A response whose isSuccess is false is ignored, so observers keep the last
                // successful list.
                if (it.isSuccess) {
                    _funcSkuData.value = it.data
                }
            }
        }
    }
}
