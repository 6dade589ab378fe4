/*
 * Callback that opens the detail fragment's book list popup with the received rank data; null
 * input throws.
 */
package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.data.BooksRankData

// 展示书籍列表弹窗
internal class ShowBookListPopAction(
    private val fragment: BookResourceDetailFragment
) : (List<BooksRankData>?) -> Unit {
    override fun invoke(data: List<BooksRankData>?) {
        fragment.showBookListPop(data!!)
    }
}
