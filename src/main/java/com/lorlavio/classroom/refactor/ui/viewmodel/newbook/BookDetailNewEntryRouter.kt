/*
 * Decides whether a book opens in the new or the old detail screen, then launches that screen from
 * a fragment. Each entry point first settles a route mode: it reuses one already stored on the
 * book data, or asks the gray router. It then acts on a copy that carries that mode, either
 * starting the new detail activity or calling the caller's openOld. No launch happens once the
 * fragment is detached or its activity is finishing or destroyed.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel.newbook

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.lorlavio.classroom.data.BookResourceDetailData

class BookDetailNewEntryRouter(
    private val grayRouter: BookDetailNewGrayRouter
) {
    /**
     * Set only while a gray router answer is pending. While it is true, open and resolveMode
     * return at once, so repeated taps during a lookup are dropped.
     */
    private var routing = false

    fun open(fragment: Fragment, bookData: BookResourceDetailData, openOld: (BookResourceDetailData) -> Unit) {
        // 只负责入口跳转。
        if (bookData.bookId <= 0 || routing) return
        resolveMode(fragment, bookData) { resolved -> navigateByMode(fragment, resolved, openOld) }
    }

    fun resolveMode(
        fragment: Fragment,
        bookData: BookResourceDetailData,
        onResolved: (BookResourceDetailData) -> Unit
    ) {
        // A non-positive bookId or a pending lookup drops the request, and onResolved is never
        // called.
        if (bookData.bookId <= 0 || routing) return
        val routed = bookData.detailRouteMode
        // A mode already stored on the data is reused without asking the gray router again.
        if (routed != null) {
            if (fragment.isAdded) onResolved(bookData)
            return
        }
        // Set before the call and cleared first in the callback, so it resets even if the fragment
        // was detached meanwhile.
        routing = true
        grayRouter.resolveRoute { useNew ->
            routing = false
            if (!fragment.isAdded) return@resolveRoute
            val next = bookData.copy(
                detailRouteMode = if (useNew) BookDetailNewRouteMode.NEW else BookDetailNewRouteMode.OLD
            )
            onResolved(next)
        }
    }

    fun reopenInSession(
        fragment: Fragment,
        bookData: BookResourceDetailData,
        openOld: (BookResourceDetailData) -> Unit
    ) {
        // 首次进入仍必须走灰度；返回态沿用现有 routeMode，不重新决策。
        if (bookData.returnToBookDetail && bookData.detailRouteMode == null) {
            open(fragment, bookData, openOld)
            return
        }
        // Every other case navigates at once, and a missing mode counts as OLD. For example,
        // returnToBookDetail false with a null mode opens the old detail without asking the gray
        // router.
        val routed = bookData.copy(
            detailRouteMode = bookData.detailRouteMode ?: BookDetailNewRouteMode.OLD
        )
        navigateByMode(fragment, routed, openOld)
    }

    fun reopenFromScanSecondary(
        fragment: Fragment,
        bookData: BookResourceDetailData,
        openOld: (BookResourceDetailData) -> Unit
    ) {
        // 新详情优先交给扫码返回逻辑启动，未启动时直接打开。
        resolveMode(fragment, bookData) { resolved ->
            when (resolved.detailRouteMode ?: BookDetailNewRouteMode.OLD) {
                BookDetailNewRouteMode.NEW -> {
                    val ctx = fragment.context ?: return@resolveMode
                    val activity = fragment.activity ?: return@resolveMode
                    if (activity.isFinishing || activity.isDestroyed) return@resolveMode
                    // Reports whether the scan-return path started the new detail. If it did not,
                    // the plain detail intent is started instead.
                    val launched = BookDetailNewScanReturnHelper.startNewDetailAfterScan(
                        fragment,
                        ctx,
                        resolved
                    )
                    if (!launched) {
                        ctx.startActivity(BookDetailNewRouteParams.intent(ctx, resolved))
                    }
                }
                BookDetailNewRouteMode.OLD -> openOld(resolved)
                else -> Unit
            }
        }
    }

    private fun navigateByMode(
        fragment: Fragment,
        bookData: BookResourceDetailData,
        openOld: (BookResourceDetailData) -> Unit
    ) {
        if (!fragment.isAdded) return
        val activity = fragment.activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        // A null mode falls back to the old detail.
        val mode = bookData.detailRouteMode ?: BookDetailNewRouteMode.OLD
        when (mode) {
            BookDetailNewRouteMode.NEW -> {
                val ctx = fragment.context ?: return
                if (bookData.returnToBookDetail) {
                    val launched = BookDetailNewScanReturnHelper.startNewDetailAfterScan(
                        fragment,
                        ctx,
                        bookData
                    )
                    if (!launched) ctx.startActivity(BookDetailNewRouteParams.intent(ctx, bookData))
                } else {
                    ctx.startActivity(BookDetailNewRouteParams.intent(ctx, bookData))
                }
            }
            BookDetailNewRouteMode.OLD -> openOld(bookData)
            else -> Unit
        }
    }
}
