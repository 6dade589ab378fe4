/*
 * Events the new book detail screen sends out for navigation, toasts and page selection.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel.newbook

/**
 * 详情页事件：跳转、Toast、选页等。
 */
sealed class BookDetailNewEvent {
    data class SelectPage(val index: Int) : BookDetailNewEvent()
    data class OpenMedia(val item: BookDetailNewUiItem.Media, val isVideo: Boolean) : BookDetailNewEvent()
    data class OpenContent(val item: BookDetailNewUiItem.Content) : BookDetailNewEvent()
    data class OpenPointReading(val item: BookDetailNewUiItem.Content) : BookDetailNewEvent()
    /**
     * Like OpenPointReading, but also carries a business type. It defaults to BOOK_IN_CODES_V2
     * when the sender passes none.
     */
    data class OpenPointReadingV2(
        val item: BookDetailNewUiItem.Content,
        val businessType: String = "BOOK_IN_CODES_V2"
    ) : BookDetailNewEvent()
    data class OpenPointReadingMenu(val item: BookDetailNewUiItem.PointReadingEntry) : BookDetailNewEvent()
    data class OpenPointReadingMenuV2(val item: BookDetailNewUiItem.PointReadingEntry) : BookDetailNewEvent()
    data class Toast(val message: String) : BookDetailNewEvent()
}
