/*
 * Page state for a classify tab's landing page. It adds observable landing page data that stays
 * null until something sets it.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel.newbook

import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.data.BooksRankClassifyLandingPageData

class BookDetailNewLandingPageStateHolder(
    tab: BookDetailNewClassifyTab,
    background: BookDetailNewPageBackground
) : BookDetailNewPageStateHolder(
    tab = tab,
    background = background
) {
    val landingPageData = MutableLiveData<BooksRankClassifyLandingPageData?>(null)
}
