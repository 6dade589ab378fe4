/*
 * Loads one tab's page by calling the loader that matches the holder's type. On failure it
 * replaces the items with an error entry, then clears loading and runs one reload if one was
 * queued during this load.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel.newbook

import java.util.concurrent.CancellationException

internal suspend fun BookDetailNewViewModel.loadPageCoroutine(holder: BookDetailNewPageStateHolder) {
    var error: Throwable? = null
    try {
        when (holder) {
            is BookDetailNewResourcePageStateHolder -> loadResourcePage(holder)
            is BookDetailNewPointPageStateHolder -> loadPointPage(holder)
            is BookDetailNewAudioVideoPageStateHolder -> loadAudioVideoPage(holder)
            is BookDetailNewLandingPageStateHolder -> loadLandingPage(holder)
        }
        // Set only when the loader returns without throwing.
        holder.hasLoaded = true
    } catch (throwable: Throwable) {
        error = throwable
    }

    // Cancellation is left out, so a cancelled load keeps the current items instead of showing an
    // error.
    if (error != null && error !is CancellationException) {
        holder.items.value = listOf(
            BookDetailNewUiItem.Empty(
                stableId = "error_${holder.tab.classifyId}",
                text = error.message ?: "加载失败"
            )
        )
    }
    holder.loading.value = false

    if (holder.reloadAfterCurrentLoad) {
        // The flag is cleared before loadPage, so the reload starts with it reset.
        holder.reloadAfterCurrentLoad = false
        loadPage(holder)
    }
}
