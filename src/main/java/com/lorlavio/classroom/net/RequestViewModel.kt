package com.lorlavio.classroom.net

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlavio.classroom.api.ApiService

/**
 * Base of the view models that call [ApiService]: [apiDSL] runs one request through
 * [ViewModelDsl] in viewModelScope.
 */
open class RequestViewModel : ViewModel() {
    val mService: ApiService by lazy { Request.apiService(ApiService::class.java) }

    fun <Response> apiDSL(apiDSL: ViewModelDsl<Response>.() -> Unit) {
        ViewModelDsl<Response>().apply(apiDSL).launch(viewModelScope)
    }
}
