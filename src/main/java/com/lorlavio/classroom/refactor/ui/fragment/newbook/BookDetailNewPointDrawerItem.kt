/*
 * Models the two kinds of point drawer entries, a section header and a row, each wrapping a
 * BookDetailNewPointRow with its directory data and last-study info.
 */
package com.lorlavio.classroom.refactor.ui.fragment.newbook

import com.lorlavio.classroom.data.LastStudyLogData
import com.lorlavio.classroom.refactor.entity.BookDetailNewPointRow
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewUiItem

/**
 * The distinct prefixes keep a header and a row built from the same point row from ever sharing a
 * stableId.
 */
sealed class BookDetailNewPointDrawerItem(open val stableId: String) {

    data class Header(
        val row: BookDetailNewPointRow,
        val directoryItem: BookDetailNewUiItem.Directory,
        val isLastSection: Boolean,
        val hasChildren: Boolean,
        val lastStudy: LastStudyLogData?,
        val pointReadingBookId: Int?
    ) : BookDetailNewPointDrawerItem("drawer_header_${row.stableId}")

    /**
     * Unlike Header, both directoryItem and pointEntry may be null here.
     */
    data class Row(
        val row: BookDetailNewPointRow,
        val directoryItem: BookDetailNewUiItem.Directory?,
        val pointEntry: BookDetailNewUiItem.PointReadingEntry?,
        val isLastInSection: Boolean,
        val lastStudy: LastStudyLogData?,
        val pointReadingBookId: Int?
    ) : BookDetailNewPointDrawerItem("drawer_row_${row.stableId}")
}
