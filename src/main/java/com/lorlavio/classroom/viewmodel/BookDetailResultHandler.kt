/*
 * Publishes the book details when the response succeeds; otherwise toasts its message.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.BookDetailInfo
import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.utils.ToastCustomer

internal fun BookResourcesViewModel.handleBookDetailResult(
    it: CommonResponse<BookDetailInfo>
) {
    if (it.isSuccess) {
        _bookDetailInfo.value = it.data
    } else {
        // Previously loaded details remain in place after a failure.
        ToastCustomer.show(it.msg)
    }
}
