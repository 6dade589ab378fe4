/*
 * Keeps the state for one tab's page. It holds observable items, a loading flag and the
 * empty-state text. It also tracks load bookkeeping and the saved scroll position used to restore
 * a list.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel.newbook

import androidx.lifecycle.MutableLiveData

open class BookDetailNewPageStateHolder(
    var tab: BookDetailNewClassifyTab,
    val background: BookDetailNewPageBackground,
) {
    /**
     * Starts as an empty list, not null, so observers see an empty list first.
     */
    val items = MutableLiveData<List<BookDetailNewUiItem>>(emptyList())
    val loading = MutableLiveData(false)
    val emptyText = MutableLiveData("暂无内容")
    var hasLoaded: Boolean = false
    var loadingRequestKey: String? = null
    var reloadAfterCurrentLoad: Boolean = false
    var firstVisiblePosition: Int = 0
    var firstVisibleOffset: Int = 0
    var stableAnchorId: String? = null
    var anchorOffsetTop: Int = 0
    var topInsetPx: Int = 0

    fun saveScroll(position: Int, offset: Int, anchorId: String?, anchorTop: Int) {
        // Negative positions are clamped to 0, while the offset and anchor values are stored as
        // given.
        firstVisiblePosition = position.coerceAtLeast(0)
        firstVisibleOffset = offset
        stableAnchorId = anchorId
        anchorOffsetTop = anchorTop
    }
}
