/*
 * Exposes the poem-recitation server calls to the UI as LiveData. Every method follows one
 * pattern: it makes a new MutableLiveData, builds a Request whose load lambda calls one apiService
 * endpoint, and adds an onSuccess handler that copies the response into the LiveData. It then
 * starts the request and returns the LiveData at once, before any value exists. Only success
 * writes a value, so after a failure the returned LiveData stays empty and its observers receive
 * nothing. No state is kept between calls, and each call yields its own LiveData, which the caller
 * must observe.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorlavio.classroom.refactor.core.base.BaseViewModel
import com.lorlavio.classroom.refactor.core.network.PageDataRequest
import com.lorlavio.classroom.refactor.core.network.Request
import com.lorlavio.classroom.refactor.entity.AncientPoemCategoryBean
import com.lorlavio.classroom.refactor.entity.AncientPoemDetailBean
import com.lorlavio.classroom.refactor.entity.AncientPoemListBean
import com.lorlavio.classroom.refactor.entity.AncientPoemReciteCount
import com.lorlavio.classroom.refactor.entity.AncientPoemTabCategory
import com.lorlavio.classroom.refactor.entity.DataIncludeDataBean
import com.lorlavio.classroom.refactor.entity.NullDataBean
import com.lorlavio.classroom.refactor.request.AncientPoemCollectionRequest
import com.lorlavio.classroom.refactor.request.AncientPoemReciteResultRequest
import com.lorlavio.classroom.refactor.request.AncientPoemSystemRequest

class AncientPoemReciteViewModel : BaseViewModel() {

    /**
     * The handler is attached before request() starts the call, so the response already has a
     * place to go. Assigning value uses LiveData's setValue, which is allowed only on the main
     * thread, so this code relies on onSuccess running there.
     */
    fun getAncientPoemReciteCount(): MutableLiveData<AncientPoemReciteCount> {
        val result = MutableLiveData<AncientPoemReciteCount>()

        val request = Request<AncientPoemReciteCount>()
        request.load { apiService.getAncientPoemReciteCount() }
        request.onSuccess {
            result.value = it
        }

        request.request()

        return result
    }

    /**
     * categoryId is wrapped in an AncientPoemCollectionRequest body and sent to the grade-category
     * endpoint. The whole list arrives in one response, without paging.
     */
    fun getAncientPoemCategory(categoryId: Int): MutableLiveData<List<AncientPoemCategoryBean>> {
        val result = MutableLiveData<List<AncientPoemCategoryBean>>()

        val request = Request<List<AncientPoemCategoryBean>>()
        request.load { apiService.getAncientPoemGradeCategory(AncientPoemCollectionRequest(categoryId)) }
        request.onSuccess {
            result.value = it
        }

        request.request()

        return result
    }

    fun getAncientPoemTabCategory(): MutableLiveData<List<AncientPoemTabCategory>> {
        val result = MutableLiveData<List<AncientPoemTabCategory>>()

        val request = Request<List<AncientPoemTabCategory>>()
        request.load { apiService.getAncientPoemTabCategory() }
        request.onSuccess {
            result.value = it
        }

        request.request()

        return result
    }

    /**
     * The caller's paging request is passed on unchanged, so page and size come from it. The local
     * is named apiRequest because the parameter already uses the name request.
     */
    fun getAncientPoemRecitedRecordList(request: PageDataRequest<NullDataBean>): MutableLiveData<DataIncludeDataBean<List<AncientPoemListBean>>> {
        val result = MutableLiveData<DataIncludeDataBean<List<AncientPoemListBean>>>()

        val apiRequest = Request<DataIncludeDataBean<List<AncientPoemListBean>>>()
        apiRequest.load { apiService.getAncientPoemRecitedRecordList(request) }
        apiRequest.onSuccess {
            result.value = it
        }

        apiRequest.request()

        return result
    }

    fun getAncientPoemSystemList(request: PageDataRequest<AncientPoemSystemRequest>): MutableLiveData<DataIncludeDataBean<List<AncientPoemListBean>>> {
        val result = MutableLiveData<DataIncludeDataBean<List<AncientPoemListBean>>>()

        val apiRequest = Request<DataIncludeDataBean<List<AncientPoemListBean>>>()
        apiRequest.load { apiService.getAncientPoemSystemList(request) }
        apiRequest.onSuccess {
            result.value = it
        }

        apiRequest.request()

        return result
    }

    /**
     * The paging flow is the same as above, but the items are AncientPoemCategoryBean rather than
     * AncientPoemListBean.
     */
    fun getAncientPoemCollectionList(request: PageDataRequest<AncientPoemCollectionRequest>): MutableLiveData<DataIncludeDataBean<List<AncientPoemCategoryBean>>> {
        val result = MutableLiveData<DataIncludeDataBean<List<AncientPoemCategoryBean>>>()

        val apiRequest = Request<DataIncludeDataBean<List<AncientPoemCategoryBean>>>()
        apiRequest.load { apiService.getAncientPoemCollectionList(request) }
        apiRequest.onSuccess {
            result.value = it
        }

        apiRequest.request()

        return result
    }

    fun getAncientPoemDetail(poemId: Int): MutableLiveData<AncientPoemDetailBean> {
        val result = MutableLiveData<AncientPoemDetailBean>()

        val request = Request<AncientPoemDetailBean>()
        request.load { apiService.getAncientPoemDetail(poemId) }
        request.onSuccess {
            result.value = it
        }

        request.request()

        return result
    }

    /**
     * The response body is typed Any? and discarded. The LiveData only ever receives true, and a
     * failed save leaves it unset, so observers cannot tell a failed save from one still pending.
     */
    fun saveAncientPoemReciteScores(params: AncientPoemReciteResultRequest): MutableLiveData<Boolean> {
        val result = MutableLiveData<Boolean>()

        val request = Request<Any?>()
        request.load { apiService.saveAncientPoemReciteScores(params) }
        request.onSuccess {
            result.value = true
        }

        request.request()

        return result
    }
}
