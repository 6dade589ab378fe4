/*
 * Gives the route choice for the book detail entry. It always reports the new detail,
 * synchronously, through the callback.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel.newbook

import com.lorlavio.classroom.refactor.core.base.BaseViewModel

class BookDetailNewGrayRouter : BaseViewModel() {

    fun resolveRoute(onResult: (useNewDetail: Boolean) -> Unit) {
        // 直接进入新图书详情。
        onResult(true)
    }

    companion object {
        private const val BOOK_DETAIL_GRAY_TIMEOUT_MS = 2000L
        private const val BOOK_DETAIL_GRAY_FEATURE_CODE = "newbookdetails"
    }
}
