package com.lorlavio.classroom.refactor.ui.viewmodel.newbook

import com.lorlavio.classroom.data.BooksRankData
import com.lorlavio.classroom.data.BuySectionStatusData

/**
 * newbook 详情页 UI 状态。
 */
data class BookDetailNewUiState(
    val loading: Boolean = false,
    val title: String = "",
    val coverUrl: String? = null,
    val selectedBook: BooksRankData? = null,
    val books: List<BooksRankData> = emptyList(),
    val classifies: List<BookDetailNewClassifyTab> = emptyList(),
    val selectedIndex: Int = 0,
    val buyStatusInfo: BuySectionStatusData? = null,
    val permissionText: String? = null,
    val permissionAction: String? = null,
    val errorMessage: String? = null,
)
