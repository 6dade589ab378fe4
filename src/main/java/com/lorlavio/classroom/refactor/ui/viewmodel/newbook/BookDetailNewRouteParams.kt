/*
 * Carries a book's detail data into the new detail activity through an Intent and rebuilds it on
 * the receiving side. intent() writes the data twice, once wrapped in params and once bare.
 * fromIntent() tries the wrapped params first, then the bare data, then separate plain extras, so
 * it always returns params.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel.newbook

import android.content.Context
import android.content.Intent

import com.lorlavio.classroom.data.BookResourceDetailData
import com.lorlavio.classroom.refactor.ui.activity.newbook.BookDetailNewActivity

import java.io.Serializable

data class BookDetailNewRouteParams(
    val bookData: BookResourceDetailData = BookResourceDetailData(0, "", 0, "", "", "", false)
) : Serializable {
    companion object {
        const val EXTRA_ROUTE_PARAMS = "book_detail_new_route_params"
        const val EXTRA_BOOK_DATA = "book_detail_new_book_data"

        fun intent(context: Context, bookData: BookResourceDetailData): Intent {
            val params = BookDetailNewRouteParams(bookData)
            return Intent(context, BookDetailNewActivity::class.java)
                .putExtra(EXTRA_ROUTE_PARAMS, params)
                .putExtra(EXTRA_BOOK_DATA, bookData)
        }

        /**
         * A null intent falls through every step and yields zero ids, empty strings and false.
         */
        fun fromIntent(intent: Intent?): BookDetailNewRouteParams {
            (intent?.getSerializableExtra(EXTRA_ROUTE_PARAMS) as? BookDetailNewRouteParams)?.let { return it }
            (intent?.getSerializableExtra(EXTRA_BOOK_DATA) as? BookResourceDetailData)?.let {
                return BookDetailNewRouteParams(it)
            }
            val bookId = intent?.getIntExtra("bookId", 0) ?: 0
            // The single "rankId" extra feeds both fields. A value of "12" gives rank name "12"
            // and rankId 12, while "abc" gives name "abc" and rankId 0.
            val rankName = intent?.getStringExtra("rankId") ?: ""
            val rankId = intent?.getStringExtra("rankId")?.toIntOrNull() ?: 0
            val marketClassifyId = intent?.getStringExtra("rankClassifyId") ?: ""
            val inCodesContentsId = intent?.getStringExtra("inCodesContentsId") ?: ""
            val scanFlag = intent?.getBooleanExtra("isScan", false) ?: false
            val bookData = BookResourceDetailData(
                bookId,
                rankName,
                rankId,
                "",
                marketClassifyId,
                inCodesContentsId,
                scanFlag
            )
            return BookDetailNewRouteParams(bookData)
        }
    }
}
