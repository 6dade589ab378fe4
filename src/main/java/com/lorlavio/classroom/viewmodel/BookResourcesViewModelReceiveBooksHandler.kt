/*
 * Stores the receive-books result of a successful response in _receiveBook.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse

/**
 * 领取绘本
 */
class BookResourcesViewModelReceiveBooksHandler(private val viewModel: BookResourcesViewModel) :
    (CommonResponse<Boolean>) -> Unit {
    /**
     * Unlike most handlers here, a failure shows no message and leaves _receiveBook unchanged.
     */
    override fun invoke(it: CommonResponse<Boolean>) {
        if (it.isSuccess) {
            viewModel._receiveBook.value = it.data
        }
    }
}
