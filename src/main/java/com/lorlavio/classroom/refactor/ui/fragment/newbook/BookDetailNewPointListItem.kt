/*
 * Represents the rows of the point list as a sealed family, each with a stable id, an optional
 * sidebar id and a section id. Chapter and Directory take their stable id and sidebar id from
 * their BookDetailNewPointRow. EmptyState and Footer get them directly. Chapter can also check
 * whether its row is the last studied entry.
 */
package com.lorlavio.classroom.refactor.ui.fragment.newbook

import com.lorlavio.classroom.data.LastStudyLogData
import com.lorlavio.classroom.refactor.entity.BookDetailNewPointChapterPayload
import com.lorlavio.classroom.refactor.entity.BookDetailNewPointRow
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewUiItem

sealed class BookDetailNewPointListItem(
    open val stableId: String,
    open val sidebarId: Int?,
    open val sectionId: Int,
) {
    data class Chapter(
        val row: BookDetailNewPointRow,
        val style: BookDetailNewPointGroupStyle,
        val payload: BookDetailNewPointChapterPayload,
        val pointEntry: BookDetailNewUiItem.PointReadingEntry,
        val lastStudy: LastStudyLogData?,
        val pointReadingBookId: Int?,
        override val sectionId: Int,
    ) : BookDetailNewPointListItem(row.stableId, row.sidebarId, sectionId) {
        /**
         * The last studied entry is the one whose menu id or row id equals its pointReadingMenuId.
         */
        fun matchesPointLastStudy(): Boolean {
            // With no last study log there is nothing to match, so the result is false.
            val last = lastStudy ?: return false
            // For example, a pointReadingMenuId of 7 matches a row with menuId 7 or with id 7.
            return row.menuId == last.pointReadingMenuId || row.id == last.pointReadingMenuId
        }
    }

    data class Directory(
        val row: BookDetailNewPointRow,
        val style: BookDetailNewPointGroupStyle,
        val directoryItem: BookDetailNewUiItem.Directory,
        val lastStudy: LastStudyLogData?,
        val pointReadingBookId: Int?,
        override val sectionId: Int,
    ) : BookDetailNewPointListItem(row.stableId, row.sidebarId, sectionId)

    /**
     * This item has no row, so its ids are passed in and override the base properties.
     */
    data class EmptyState(
        override val stableId: String,
        override val sidebarId: Int?,
        override val sectionId: Int,
    ) : BookDetailNewPointListItem(stableId, sidebarId, sectionId)

    data class Footer(
        override val stableId: String,
        override val sidebarId: Int?,
        override val sectionId: Int,
        val showDecoration: Boolean,
    ) : BookDetailNewPointListItem(stableId, sidebarId, sectionId)
}
