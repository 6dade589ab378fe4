/*
 * Callback that writes a book-lock response's data into the splash model's _bookLockInfo only on
 * success; failures keep the earlier value.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.BookLockInfo
import com.lorlavio.classroom.data.CommonResponse

class BookIsLockHandler(private val model: SplashViewModel) : (CommonResponse<BookLockInfo>) -> Unit {
    override fun invoke(it: CommonResponse<BookLockInfo>) {
        if (it.isSuccess)
            model._bookLockInfo.value = it.data
    }

}
