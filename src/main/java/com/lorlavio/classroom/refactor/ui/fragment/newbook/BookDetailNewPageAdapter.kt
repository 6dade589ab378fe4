/*
 * Shows one full-screen page per tab in a RecyclerView and keeps a single cached page view per tab
 * id, so a tab's view survives holder recycling. `submit` replaces the holder list and diffs it
 * against the old one. It disposes cached views whose tab is gone or whose holder instance
 * changed. `onBindViewHolder` builds a page view for a tab id the first time it is bound, then
 * reuses it. Insets and purchase status are stored here and pushed both to live page views and to
 * each view as it is bound. `release` disposes every cached view with the same lifecycle owner
 * used to bind them.
 */
package com.lorlavio.classroom.refactor.ui.fragment.newbook

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.lorlavio.classroom.data.BuySectionStatusData
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewAudioVideoPageStateHolder
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewClassifyType
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewLandingPageStateHolder
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewPageStateHolder
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewPointPageStateHolder
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewResourcePageStateHolder
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewUiItem
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewViewModel

/**
 * All page views receive the constructor callbacks, but only the point-reading page receives
 * `pointEntryAccessResolver`.
 */
class BookDetailNewPageAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val itemClick: (BookDetailNewUiItem) -> Unit,
    private val pointEntryAccessResolver: (Int, Boolean, Int, Int) -> BookDetailNewViewModel.PointReadingEntryAccess,
    private val onPermissionClick: () -> Unit
) : RecyclerView.Adapter<BookDetailNewPageAdapter.VH>() {

    /**
     * The holder is only an empty frame; the cached page view is attached on bind and detached on
     * recycle.
     */
    class VH(val container: FrameLayout) : RecyclerView.ViewHolder(container)

    /**
     * Adapter positions index this list directly.
     */
    private val holders = mutableListOf<BookDetailNewPageStateHolder>()
    /**
     * Keyed by `tab.classifyId`; entries are created lazily on bind and removed only by `submit`
     * or `release`.
     */
    private val pageViews = linkedMapOf<Int, BookDetailNewPageView<out BookDetailNewPageStateHolder>>()
    /**
     * These cached values let a page view created later start with the current insets and status.
     */
    private var topInsetPx = 0
    private var bottomInsetPx = 0
    private var buyStatusInfo: BuySectionStatusData? = null

    init {
        // Ids come from `classifyId`, so RecyclerView can match tabs across
        // `notifyDataSetChanged`.
        setHasStableIds(true)
    }

    /**
     * Example: old tabs [1,2,3], new tabs [1,3,4] with a new holder object for 3: changedIds={3},
     * removedIds={2}, the views for 2 and 3 are disposed, and the id lists differ, so the adapter
     * notifies.
     */
    fun submit(list: List<BookDetailNewPageStateHolder>) {
        val oldTabIds = holders.map { it.tab.classifyId }
        val newTabIds = list.map { it.tab.classifyId }
        // Tabs whose holder instance was replaced need a fresh page view.
        val changedIds = holders
            .associateBy { it.tab.classifyId }
            .let { oldHolders ->
                list.mapNotNull { holder ->
                    val oldHolder = oldHolders[holder.tab.classifyId] ?: return@mapNotNull null
                    // This is an identity check; a tab with no old holder is not "changed" and
                    // simply gets a view on its first bind.
                    holder.tab.classifyId.takeIf { oldHolder !== holder }
                }.toSet()
            }

        holders.clear()
        holders.addAll(list)

        val newIds = newTabIds.toSet()
        // This is checked against cached views rather than old holders, so any cached view whose
        // tab left the list is dropped.
        val removedIds = pageViews.keys.filterNot(newIds::contains)
        removedIds.forEach { pageViews.remove(it)?.dispose(lifecycleOwner) }
        changedIds.forEach { pageViews.remove(it)?.dispose(lifecycleOwner) }

        // If the tab order is the same and only holder instances were replaced, the adapter still
        // notifies so rebinding attaches fresh views.
        if (oldTabIds != newTabIds || changedIds.isNotEmpty()) {
            notifyDataSetChanged()
        }
    }

    /**
     * Unlike the bottom inset, this value is also written into every holder.
     */
    fun updateTopInset(topInset: Int) {
        if (topInsetPx == topInset) return
        topInsetPx = topInset
        holders.forEach { it.topInsetPx = topInset }
        pageViews.values.forEach { it.updateTopInset(topInset) }
    }

    fun updateBottomInset(bottomInset: Int) {
        if (bottomInsetPx == bottomInset) return
        bottomInsetPx = bottomInset
        pageViews.values.forEach { it.updateBottomInset(bottomInset) }
    }

    /**
     * Not deduplicated; null is forwarded to every page view too.
     */
    fun updatePermissionState(info: BuySectionStatusData?) {
        buyStatusInfo = info
        pageViews.values.forEach { it.updatePermissionState(info) }
    }

    fun collapseAudioVideoRangeSelectors() {
        pageViews.values
            .filterIsInstance<BookDetailNewAudioVideoPageView>()
            .forEach { it.collapseRangeSelector() }
    }

    /**
     * Afterwards `getItemCount` is 0 and any later bind builds new views.
     */
    fun release() {
        pageViews.values.forEach { it.dispose(lifecycleOwner) }
        pageViews.clear()
        holders.clear()
    }

    override fun getItemId(position: Int): Long {
        // Positions outside the list return NO_ID instead of throwing.
        return holders.getOrNull(position)?.tab?.classifyId?.toLong() ?: RecyclerView.NO_ID
    }

    override fun getItemCount(): Int = holders.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        })
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // A position with no holder leaves the frame empty.
        val state = holders.getOrNull(position) ?: run {
            holder.container.removeAllViews()
            return
        }
        // Synced before a page view may be built from this holder.
        state.topInsetPx = topInsetPx

        val classifyId = state.tab.classifyId
        // The cast relies on the holder subtype matching `tab.type`.
        val pageView = pageViews.getOrPut(classifyId) {
            when (state.tab.type) {
                BookDetailNewClassifyType.POINT_READING -> BookDetailNewPointPageView(
                    holder.container.context,
                    itemClick,
                    pointEntryAccessResolver,
                    onPermissionClick
                ).also { it.bind(lifecycleOwner, state as BookDetailNewPointPageStateHolder) }
                // Audio and video albums share one page view class.
                BookDetailNewClassifyType.AUDIO_ALBUM,
                BookDetailNewClassifyType.VIDEO_ALBUM -> BookDetailNewAudioVideoPageView(
                    holder.container.context,
                    itemClick,
                    onPermissionClick
                ).also { it.bind(lifecycleOwner, state as BookDetailNewAudioVideoPageStateHolder) }
                BookDetailNewClassifyType.RESOURCE -> BookDetailNewResourcePageView(
                    holder.container.context,
                    itemClick,
                    onPermissionClick
                ).also { it.bind(lifecycleOwner, state as BookDetailNewResourcePageStateHolder) }
                BookDetailNewClassifyType.LANDING_PAGE -> BookDetailNewLandingPageView(
                    holder.container.context,
                    itemClick,
                    onPermissionClick
                ).also { it.bind(lifecycleOwner, state as BookDetailNewLandingPageStateHolder) }
            }
        }
        // Reapplied on every bind because the values may have changed while the view was detached.
        pageView.updateTopInset(topInsetPx)
        pageView.updateBottomInset(bottomInsetPx)
        pageView.updatePermissionState(buyStatusInfo)
        (pageView.parent as? ViewGroup)?.removeView(pageView)
        holder.container.removeAllViews()
        holder.container.addView(
            pageView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    override fun onViewRecycled(holder: VH) {
        // Only detaches; the page view stays cached in `pageViews` for the next bind.
        holder.container.removeAllViews()
        super.onViewRecycled(holder)
    }
}
