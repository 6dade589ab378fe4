/*
 * Extends the per-tab page state with point-reading data. This adds an observable snapshot and
 * last-study record, directory collapse keys, per-chapter payloads keyed by integer, and selection
 * and purchase fields.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel.newbook

import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.data.BuySectionStatusData
import com.lorlavio.classroom.data.LastStudyLogData
import com.lorlavio.classroom.data.PointReadingMenu
import com.lorlavio.classroom.refactor.entity.BookDetailNewPointChapterPayload
import com.lorlavio.classroom.refactor.entity.BookDetailNewPointSnapshot

class BookDetailNewPointPageStateHolder(
    tab: BookDetailNewClassifyTab,
    background: BookDetailNewPageBackground,
) : BookDetailNewPageStateHolder(tab, background) {
    /**
     * Both values start as null until something is posted.
     */
    val snapshot = MutableLiveData<BookDetailNewPointSnapshot?>(null)
    val lastStudy = MutableLiveData<LastStudyLogData?>(null)
    /**
     * A linked set keeps insertion order and ignores duplicate keys.
     */
    val collapsedDirectoryKeys = linkedSetOf<String>()
    /**
     * A linked map keeps insertion order, and putting an existing key replaces its payload.
     */
    val chapterPayloads = linkedMapOf<Int, BookDetailNewPointChapterPayload>()
    var currentSetId: Int? = null
    var pointV2BuyStatus: BuySectionStatusData? = null
    var pointBusinessType: String = "BOOK_RANK_CLASSIFY"
    var pointReadingBookId: Int? = null
    var sourceMenu: PointReadingMenu? = null
    var selectedSidebarId: Int? = null
}
