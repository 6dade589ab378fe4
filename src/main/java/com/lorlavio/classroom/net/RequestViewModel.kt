/*
 * Gives view models a lazily created ApiService and a shared apiLoading flag. apiDSL builds a
 * ViewModelDsl from the caller's block, wraps its start and finally callbacks to drive that flag,
 * then launches it in viewModelScope.
 */
package com.lorlavio.classroom.net

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlavio.classroom.api.ApiService

/**
 * Base of the view models that call [ApiService]: [apiDSL] runs one request through
 * [ViewModelDsl] in viewModelScope.
 */
open class RequestViewModel : ViewModel() {
    val mService: ApiService by lazy { Request.apiService(ApiService::class.java) }

    /** True while a request of this view model runs; its screens show their loading popup. */
    val apiLoading = MutableLiveData<Boolean>()

    fun <Response> apiDSL(apiDSL: ViewModelDsl<Response>.() -> Unit) {
        val dsl = ViewModelDsl<Response>().apply(apiDSL)
        val start = dsl.onStart
        val end = dsl.onFinally
        // An onStart/onFinally of the caller that returns true handles the loading state itself.
        dsl.onStart = { if (start?.invoke() != true) apiLoading.value = true; true }
        dsl.onFinally = { if (end?.invoke() != true) apiLoading.value = false; true }
        dsl.launch(viewModelScope)
    }
}
