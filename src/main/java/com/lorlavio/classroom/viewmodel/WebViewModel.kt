/*
 * Requests a list of WebUrl entries for a given url through the shared service. A successful
 * result goes both to the urls LiveData and to the caller's callback.
 */
package com.lorlavio.classroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.WebUrl
import com.lorlavio.classroom.net.RequestViewModel
import com.lorlavio.classroom.utils.ToastCustomer

class WebViewModel : RequestViewModel() {

    private val _urls = MutableLiveData<List<WebUrl>>()
    val urls: LiveData<List<WebUrl>> = _urls

    fun getUrls(url:String,block: (List<WebUrl>) -> Unit) {
        apiDSL<CommonResponse<MutableList<WebUrl>>> {
            onRequest {
                mService.getUrl(url)
            }
            onResponse {
                // On failure only the response message is shown as a toast, and both urls and
                // block are left untouched.
                if (it.isSuccess) {
                    _urls.value = it.data
                    block(it.data)
                }else{
                    ToastCustomer.show( it.msg)
                }
            }
        }
    }
}
