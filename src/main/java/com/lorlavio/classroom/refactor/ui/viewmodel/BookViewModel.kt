/*
 * Fetches the ranking list for one book id and hands it back through a new MutableLiveData, which
 * gets a value only when the request succeeds.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorlavio.classroom.data.BooksRankData
import com.lorlavio.classroom.data.BooksRankInfoData
import com.lorlavio.classroom.refactor.core.base.BaseViewModel
import com.lorlavio.classroom.refactor.core.network.Request

class BookViewModel : BaseViewModel() {
    fun getBookListData(bookId: Int): MutableLiveData<List<BooksRankData>> {
        val liveData = MutableLiveData<List<BooksRankData>>()
        // The id is wrapped in BooksRankInfoData before the load block is built, so the lambda
        // captures this one request object.
        val request = BooksRankInfoData(bookId)
        Request<List<BooksRankData>>().apply {
            //传参
            load {
                apiService.getBooksRankList(request)
            }
            onSuccess {
                liveData.value = it
            }
        }.request()
        return liveData
    }
}
