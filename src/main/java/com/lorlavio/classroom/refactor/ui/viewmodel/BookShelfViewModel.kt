package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorlavio.classroom.refactor.core.base.BaseViewModel
import com.lorlavio.classroom.refactor.core.network.PageDataRequest
import com.lorlavio.classroom.refactor.core.network.PageDataResponse
import com.lorlavio.classroom.refactor.core.network.Request
import com.lorlavio.classroom.refactor.entity.CorrelationBookInfoBean
import com.lorlavio.classroom.refactor.request.CorrelationBookRequest

/**
 * 我的书架: the books related to the shelf, 20 a page.
 */
class BookShelfViewModel : BaseViewModel() {

    fun correlationBook(pageNum: Int): MutableLiveData<PageDataResponse<List<CorrelationBookInfoBean>>> {
        val liveData = MutableLiveData<PageDataResponse<List<CorrelationBookInfoBean>>>()
        val param = PageDataRequest<CorrelationBookRequest>().apply {
            this.pageNum = pageNum
            pageSize = 20
            data = CorrelationBookRequest()
        }
        Request<PageDataResponse<List<CorrelationBookInfoBean>>>().apply {
            load { apiService.correlationBook(param) }
            onSuccess { liveData.value = it }
            request()
        }
        return liveData
    }
}
