/*
 * Renders a book's point-reading catalogue as one flat RecyclerView list, with an optional sidebar
 * of first-level categories beside it. The snapshot and last-study LiveData from the state holder
 * both feed applyPointState. That method flattens sections into list items, chooses between a full
 * replaceAll and a stableId-keyed partial update, and toggles the empty, sidebar and content
 * views. Scrolling the content drives the sidebar selection, a sticky first-category title and a
 * floating last-study button. Tapping the sidebar jumps the list, while flags and a token-checked
 * delayed runnable stop scroll-driven sync from overriding the chosen entry until the jump
 * settles. bind wires the adapter, scroll listener and observers, and dispose removes them.
 */
package com.lorlavio.classroom.refactor.ui.fragment.newbook

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.lorlavio.classroom.data.LastStudyLogData
import com.lorlavio.classroom.databinding.ViewBookDetailNewPointPageBinding
import com.lorlavio.classroom.refactor.core.extension.dp2px
import com.lorlavio.classroom.refactor.entity.BookDetailNewPointChapterPayload
import com.lorlavio.classroom.refactor.entity.BookDetailNewPointRow
import com.lorlavio.classroom.refactor.entity.BookDetailNewPointRowType
import com.lorlavio.classroom.refactor.entity.BookDetailNewPointSection
import com.lorlavio.classroom.refactor.entity.BookDetailNewPointSnapshot
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewPointPageStateHolder
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewUiItem
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewViewModel
import com.lorlavio.classroom.utils.getDp

/**
 * pointEntryAccessResolver is called once for every chapter row on each flatten, with the tab's
 * classifyId, the row's locked flag, menuId and id. Its result supplies the lock, trial, VIP,
 * permission and dialog fields of that chapter's entry.
 */
class BookDetailNewPointPageView(
    context: Context,
    itemClick: (BookDetailNewUiItem) -> Unit,
    private val pointEntryAccessResolver: (
        classifyId: Int,
        locked: Boolean,
        menuId: Int,
        id: Int
    ) -> BookDetailNewViewModel.PointReadingEntryAccess,
    onPermissionClick: () -> Unit
) : BookDetailNewPageView<BookDetailNewPointPageStateHolder>(context, itemClick, onPermissionClick) {

    /**
     * One section as displayed. rows always starts with the section's header row at index 0. When
     * the sidebar is shown, the body row levels are already shifted down by one.
     */
    private data class PointPageDisplaySection(
        val sectionId: Int,
        val sidebarId: Int?,
        val rows: List<BookDetailNewPointRow>,
        val showFooterDecoration: Boolean
    )

    private val binding: ViewBookDetailNewPointPageBinding =
        ViewBookDetailNewPointPageBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Directory and chapter taps in the list both go to the same onItemClicked handler.
     */
    private val pointAdapter = BookDetailNewPointContentAdapter(
        onDirectoryClick = ::onItemClicked,
        onChapterClick = ::onItemClicked
    )

    /**
     * Mirrors the adapter's current list. Sidebar sync, the sticky title, the last-study lookup
     * and sidebar jumps all use indices into this list as adapter positions, so it must be
     * replaced together with the adapter contents.
     */
    private var flatItems: List<BookDetailNewPointListItem> = emptyList()

    /**
     * Kept so that a second bind removes the earlier listener instead of stacking another one.
     */
    private var contentScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Ensures destroyObserver is added at most once between a bind and the matching dispose.
     */
    private var destroyObserverInstalled: Boolean = false
    /**
     * The last snapshot pushed to the adapter. hasStructureChanged compares against it to choose a
     * partial or a full refresh.
     */
    private var appliedSnapshot: BookDetailNewPointSnapshot? = null
    private var appliedLastStudy: LastStudyLogData? = null
    /**
     * Read once from the inflated layout, before any inset is applied, so applyBottomInset always
     * adds the inset to the original padding and never to a padding that already holds an earlier
     * inset.
     */
    private val baseContentBottomPadding = binding.rvContent.paddingBottom
    private var currentBottomInsetPx = 0

    /**
     * Set by a sidebar tap and cleared at the next idle scroll state. While it is set, onScrolled
     * skips scroll-driven sidebar sync, so the frames in between do not reselect another entry.
     */
    private var isProgrammaticSidebarScroll = false

    /**
     * Sidebar id whose first list position is re-applied when scrolling goes idle. It is cleared
     * by a user drag or when the 2500 ms stabilization window ends.
     */
    private var activeSidebarSelectionId: Int? = null
    /**
     * Set by a sidebar tap. syncSidebarByScroll ignores first-visible items from other sidebar ids
     * until an item of this id is at the top, then clears it.
     */
    private var pendingSidebarId: Int? = null
    /**
     * True from the tap until one frame after scrollToPositionWithOffset runs, which blocks
     * syncSidebarByScroll entirely.
     */
    private var sidebarSyncLock = false
    private var suppressVisibleFetchDuringSidebarSelection = false

    private var pendingSidebarSelectionEndRunnable: Runnable? = null

    /**
     * Incremented for each new selection and each cancel. A delayed end runnable acts only if the
     * token still equals the value it was scheduled with.
     */
    private var sidebarSelectionToken = 0

    /**
     * Removes the pending stabilization runnable when the lifecycle is destroyed, even if dispose
     * was never called.
     */
    private val destroyObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            clearPendingSidebarCallbacks()
        }
    }

    override fun bind(
        lifecycleOwner: LifecycleOwner,
        stateHolder: BookDetailNewPointPageStateHolder
    ) {
        super.bind(lifecycleOwner, stateHolder)
        applyBackground(binding.vBg)
        applyBackgroundImage(binding.ivBgImage)
        applyPointBlur(binding.blurView)
        // A sidebar tap is handled as a jump, not as an item click.
        binding.rvLeft.onItemClick = { item ->
            onSidebarClicked(item.id)
        }
        // The small marker beside the sticky title is drawn in code as a rounded rectangle, with a
        // corner radius of 1.5dp.
        binding.ivStickyFirstCategoryPrefix.background = GradientDrawable().apply {
            setColor(Color.parseColor("#D9000000"))
            cornerRadius = 1.5f.getDp()
        }
        binding.rvContent.layoutManager = LinearLayoutManager(context)
        binding.rvContent.adapter = pointAdapter
        (binding.rvContent.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // With no item animator, partial updates and replaceAll redraw rows in place, so the view
        // positions read right after a change match the new data.
        binding.rvContent.itemAnimator = null
        binding.rvContent.installScrollMemory(
            stateHolder = stateHolder
        )
        // Rebinding removes the old listener before creating a new one, so each scroll event is
        // handled once.
        contentScrollListener?.let { binding.rvContent.removeOnScrollListener(it) }
        contentScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!isProgrammaticSidebarScroll) {
                    syncSidebarByScroll()
                }
                updateStickyFirstCategoryTitle()
                updateLastStudyButtonVisibility()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // A user drag ends any sidebar-jump stabilization, so the selection follows the
                // finger again instead of snapping back to the tapped entry.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    cancelSidebarSelectionStabilization()
                }
                // On idle, the programmatic flag is cleared first and the list may snap back to
                // the selected entry. The forced sync then reapplies the selection from the final
                // position, even when it equals the stored one.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    finishProgrammaticSidebarScrollIfNeeded()
                    syncSidebarByScroll(force = true)
                    updateStickyFirstCategoryTitle()
                    updateLastStudyButtonVisibility()
                }
            }
        }
        binding.rvContent.addOnScrollListener(contentScrollListener!!)
        binding.tvLastStudy.setOnClickListener { scrollToLastStudy() }
        // Each observer passes the other LiveData's current value, so every emission renders the
        // latest snapshot and last-study pair together. Only snapshot changes refresh the
        // permission area.
        stateHolder.snapshot.observe(lifecycleOwner) { snapshot ->
            applyPointState(
                snapshot = snapshot,
                lastStudy = stateHolder.lastStudy.value,
                stateHolder = stateHolder
            )
            refreshPermissionArea()
        }
        stateHolder.lastStudy.observe(lifecycleOwner) { lastStudy ->
            applyPointState(
                snapshot = stateHolder.snapshot.value,
                lastStudy = lastStudy,
                stateHolder = stateHolder
            )
        }
        // bind can run again without dispose in between, so the flag keeps the observer from being
        // registered twice.
        if (!destroyObserverInstalled) {
            destroyObserverInstalled = true
            lifecycleOwner.lifecycle.addObserver(destroyObserver)
        }
        updateTopInset(stateHolder.topInsetPx)
    }

    /**
     * The delayed runnable is removed before the listener and observers are removed, so nothing
     * queued touches the list after dispose.
     */
    override fun dispose(lifecycleOwner: LifecycleOwner) {
        clearPendingSidebarCallbacks()
        contentScrollListener?.let { binding.rvContent.removeOnScrollListener(it) }
        contentScrollListener = null
        holder.snapshot.removeObservers(lifecycleOwner)
        holder.lastStudy.removeObservers(lifecycleOwner)
        if (destroyObserverInstalled) {
            lifecycleOwner.lifecycle.removeObserver(destroyObserver)
            destroyObserverInstalled = false
        }
        super.dispose(lifecycleOwner)
    }

    override fun applyTopInset(topInset: Int) {
        updateInsetHeight(binding.vTopInset, topInset)
    }

    /**
     * When the permission area is visible, only the inset is used as bottom padding and the base
     * padding is dropped. For example, an inset of 30 with a base of 20 gives 50 without the
     * permission area and 30 with it.
     */
    override fun applyBottomInset(bottomInset: Int) {
        currentBottomInsetPx = bottomInset
        binding.rvContent.setPadding(
            binding.rvContent.paddingLeft,
            binding.rvContent.paddingTop,
            binding.rvContent.paddingRight,
            if (isPermissionAreaVisible) bottomInset else bottomInset + baseContentBottomPadding
        )
        updatePointSidebarBottomContentSpace()
    }

    /**
     * The bar's visibility moves the last-study button and changes the extra bottom space given to
     * the sidebar.
     */
    override fun applyPermissionBarVisible(permissionBarVisible: Boolean) {
        updateLastStudyButtonBottomMargin(binding.tvLastStudy, permissionBarVisible)
        updatePointSidebarBottomContentSpace()
    }

    /**
     * Main data exists when either the snapshot has sections or the source menu has entries. This
     * is the negation of the shouldShowEmptyState condition.
     */
    override fun hasPermissionMainData(): Boolean {
        return !(holder.snapshot.value?.sections.orEmpty().isEmpty() && holder.sourceMenu?.menuList.orEmpty().isEmpty())
    }

    /**
     * Renders one snapshot and last-study pair. It rebuilds the flat items, then either sends only
     * the changed items when the structure is unchanged and the list is already filled, or
     * replaces the whole list and restores the saved scroll.
     */
    private fun applyPointState(
        snapshot: BookDetailNewPointSnapshot?,
        lastStudy: LastStudyLogData?,
        stateHolder: BookDetailNewPointPageStateHolder
    ) {
        val newItems = flattenPointItems(snapshot, stateHolder, lastStudy)
        val structureChanged = hasStructureChanged(appliedSnapshot, snapshot)
        // Changes are computed only when the structure is the same. The result maps a stableId to
        // its new item, and an empty map means either no difference or a mismatch in size or ids.
        val changed = if (!structureChanged) changedPointItems(flatItems, newItems) else emptyMap()
        val showEmpty = shouldShowEmptyState(snapshot, stateHolder)
        // The sidebar appears only when there is content and the snapshot asks for it.
        val showSidebar = !showEmpty && snapshot?.showSidebar == true

        binding.layoutEmpty.isVisible = showEmpty
        binding.rvLeft.isVisible = showSidebar
        binding.ivNorBg.isVisible = !showSidebar && !showEmpty
        binding.rvContent.isVisible = !showEmpty
        // The sticky title and last-study button start hidden. The scroll helpers called below
        // decide whether to show them again.
        binding.layoutStickyFirstCategory.isVisible = false
        binding.tvLastStudy.isVisible = false
        binding.rvLeft.submitItems(pointLeftItems(snapshot, stateHolder.selectedSidebarId))
        updatePointLayout(showSidebar)

        // Fast path. For example, when only lastStudy changes, every directory and chapter item
        // carries lastStudy, so each of them differs and is listed in changed, while footers stay
        // unchanged.
        if (!structureChanged && flatItems.isNotEmpty()) {
            flatItems = newItems
            appliedSnapshot = snapshot
            appliedLastStudy = lastStudy
            // Adapter changes are not applied during a layout pass or an active scroll, so they
            // are deferred one frame. The posted block still checks that this adapter is attached.
            // flatItems is already updated at this point.
            if (binding.rvContent.isComputingLayout || binding.rvContent.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                binding.rvContent.post {
                    if (binding.rvContent.adapter !== pointAdapter) return@post
                    pointAdapter.updateItems(changed)
                }
            } else {
                pointAdapter.updateItems(changed)
            }
            if (!showEmpty) {
                syncSidebarByScroll()
                updateStickyFirstCategoryTitle()
                updateLastStudyButtonVisibility()
                binding.rvLeft.updateSelection(stateHolder.selectedSidebarId)
            }
            return
        }

        // Full path, taken when the structure changed or nothing was shown yet. The whole list is
        // replaced and the scroll position is restored from the state holder.
        flatItems = newItems
        appliedSnapshot = snapshot
        appliedLastStudy = lastStudy
        pointAdapter.replaceAll(newItems)
        if (!showEmpty) {
            binding.rvContent.restoreScroll(
                stateHolder = stateHolder
            )
            // Posted so the restored scroll has been laid out before visible positions are read.
            binding.rvContent.post {
                syncSidebarByScroll()
                updateStickyFirstCategoryTitle()
                updateLastStudyButtonVisibility()
                binding.rvLeft.updateSelection(stateHolder.selectedSidebarId)
            }
        }
    }

    /**
     * Builds the sidebar entries with a stable id of "point_left_" plus the item id, and marks the
     * one matching selectedId.
     */
    private fun pointLeftItems(
        snapshot: BookDetailNewPointSnapshot?,
        selectedId: Int?
    ): List<BookDetailNewUiItem.ResourceLeftCategory> {
        return snapshot?.sidebarItems.orEmpty().map { item ->
            BookDetailNewUiItem.ResourceLeftCategory(
                stableId = "point_left_${item.id}",
                id = item.id,
                title = item.title,
                selected = item.id == selectedId
            )
        }
    }

    /**
     * Flattens the display sections into list items, followed by one footer per section. With the
     * sidebar, a section header that is its own sidebar directory is SINGLE, and the other rows
     * are grouped by level-0 boundaries. For example, rows [header, A level 0, B level 1, C level
     * 0] give SINGLE, TOP, BOTTOM, SINGLE. Without the sidebar, the whole section is one group, so
     * three rows give TOP, MIDDLE, BOTTOM.
     */
    private fun flattenPointItems(
        snapshot: BookDetailNewPointSnapshot?,
        stateHolder: BookDetailNewPointPageStateHolder,
        lastStudy: LastStudyLogData?
    ): List<BookDetailNewPointListItem> {
        if (snapshot == null) return emptyList()

        val result = mutableListOf<BookDetailNewPointListItem>()
        val pageSections = buildPageDisplaySections(snapshot)
        pageSections.forEach { section ->
            val rows = section.rows
            rows.forEachIndexed { rowIndex, row ->
                val firstLevelSidebarDirectory = snapshot.showSidebar &&
                    row.type == BookDetailNewPointRowType.DIRECTORY &&
                    row.sidebarId == row.id
                // Index 0 is the section header, so with a sidebar a group starts right after it.
                val sidebarFirstLevelStart = snapshot.showSidebar &&
                    !firstLevelSidebarDirectory &&
                    (rowIndex == 1 || row.level == 0)
                val sidebarFirstLevelEnd = snapshot.showSidebar &&
                    !firstLevelSidebarDirectory &&
                    (rowIndex == rows.lastIndex || rows.getOrNull(rowIndex + 1)?.level == 0)
                val itemStyle = when {
                    firstLevelSidebarDirectory -> BookDetailNewPointGroupStyle.SINGLE
                    snapshot.showSidebar && sidebarFirstLevelStart && sidebarFirstLevelEnd -> BookDetailNewPointGroupStyle.SINGLE
                    snapshot.showSidebar && sidebarFirstLevelStart -> BookDetailNewPointGroupStyle.TOP
                    snapshot.showSidebar && sidebarFirstLevelEnd -> BookDetailNewPointGroupStyle.BOTTOM
                    snapshot.showSidebar -> BookDetailNewPointGroupStyle.MIDDLE
                    rows.size == 1 -> BookDetailNewPointGroupStyle.SINGLE
                    rowIndex == 0 -> BookDetailNewPointGroupStyle.TOP
                    rowIndex == rows.lastIndex -> BookDetailNewPointGroupStyle.BOTTOM
                    else -> BookDetailNewPointGroupStyle.MIDDLE
                }
                // Rows of other types produce no item, but they still count toward rowIndex and
                // lastIndex when styles are chosen.
                when (row.type) {
                    BookDetailNewPointRowType.DIRECTORY -> {
                        result.add(
                            BookDetailNewPointListItem.Directory(
                                row = row,
                                style = itemStyle,
                                directoryItem = BookDetailNewUiItem.Directory(
                                    stableId = row.stableId,
                                    id = row.id,
                                    parentId = row.parentMenuId,
                                    sectionGroupId = row.sidebarId,
                                    title = row.title,
                                    level = row.level,
                                    expanded = row.expanded
                                ),
                                lastStudy = lastStudy,
                                pointReadingBookId = stateHolder.pointReadingBookId,
                                sectionId = section.sectionId
                            )
                        )
                    }

                    BookDetailNewPointRowType.CHAPTER -> {
                        // Access is resolved again on every flatten, so a change in the resolver's
                        // answer shows up on the next snapshot or last-study emission.
                        val entryAccess = pointEntryAccessResolver(
                            stateHolder.tab.classifyId,
                            row.locked,
                            row.menuId,
                            row.id
                        )
                        result.add(
                            BookDetailNewPointListItem.Chapter(
                                row = row,
                                style = itemStyle,
                                payload = BookDetailNewPointChapterPayload(),
                                pointEntry = BookDetailNewUiItem.PointReadingEntry(
                                    stableId = row.stableId,
                                    classifyId = stateHolder.tab.classifyId,
                                    menuId = row.menuId,
                                    nodeId = row.menuId,
                                    chapterId = null,
                                    title = row.title,
                                    businessType = stateHolder.pointBusinessType,
                                    locked = entryAccess.locked,
                                    trialUnlocked = entryAccess.trialUnlocked,
                                    lockFlag = entryAccess.lockFlag,
                                    vipTagText = entryAccess.vipTagText,
                                    vipDisplayStyle = entryAccess.vipDisplayStyle,
                                    permissionStatus = entryAccess.permissionStatus,
                                    dialogStatus = entryAccess.dialogStatus
                                ),
                                lastStudy = lastStudy,
                                pointReadingBookId = stateHolder.pointReadingBookId,
                                sectionId = section.sectionId
                            )
                        )
                    }

                    else -> Unit
                }
            }
            // Every section ends with a footer that carries its sidebar id, so sidebar sync and
            // jumps also work when a footer is the first visible item. Decoration is always off
            // when the sidebar is shown.
            result.add(
                BookDetailNewPointListItem.Footer(
                    stableId = "point_footer_${section.sectionId}",
                    sidebarId = section.sidebarId,
                    sectionId = section.sectionId,
                    showDecoration = if (snapshot.showSidebar) false else section.showFooterDecoration
                )
            )
        }
        return result
    }

    /**
     * The header row always comes first, and body rows are added only when the header is a
     * directory. With the sidebar, body levels drop by one and are floored at 0, so level 2
     * becomes 1 and level 0 stays 0.
     */
    private fun buildPageDisplaySections(
        snapshot: BookDetailNewPointSnapshot
    ): List<PointPageDisplaySection> {
        return snapshot.sections.mapIndexed { index, section ->
            PointPageDisplaySection(
                sectionId = section.id,
                sidebarId = section.sidebarId,
                rows = buildList {
                    add(section.headerRow)
                    if (section.headerRow.type == BookDetailNewPointRowType.DIRECTORY) {
                        addAll(
                            if (snapshot.showSidebar) {
                                section.rows.map { row ->
                                    row.copy(level = (row.level - 1).coerceAtLeast(0))
                                }
                            } else {
                                section.rows
                            }
                        )
                    }
                },
                showFooterDecoration = shouldShowPointFooterDecoration(snapshot, index)
            )
        }
    }

    /**
     * Without the sidebar this always returns true. With it, the result is true only for the last
     * section of a run that shares one sidebarId, and false when the section has no sidebarId. For
     * example, sidebar ids [5, 5, 7] give false, true, true.
     */
    private fun shouldShowPointFooterDecoration(
        snapshot: BookDetailNewPointSnapshot,
        index: Int
    ): Boolean {
        if (!snapshot.showSidebar) return true
        val sidebarId = snapshot.sections.getOrNull(index)?.sidebarId ?: return false
        val nextSidebarId = snapshot.sections.getOrNull(index + 1)?.sidebarId
        return nextSidebarId == null || nextSidebarId != sidebarId
    }

    private fun resolvePageRows(
        snapshot: BookDetailNewPointSnapshot,
        section: BookDetailNewPointSection
    ): List<BookDetailNewPointRow> {
        if (!snapshot.showSidebar) {
            return buildList {
                if (section.headerRow.type == BookDetailNewPointRowType.DIRECTORY) {
                    add(section.headerRow)
                    addAll(section.rows)
                } else {
                    add(section.headerRow)
                }
            }
        }
        return if (section.rows.isNotEmpty()) {
            section.rows.map { row ->
                row.copy(level = (row.level - 1).coerceAtLeast(0))
            }
        } else {
            emptyList()
        }
    }

    /**
     * Both null counts as unchanged, and exactly one null counts as changed. Otherwise, a change
     * in the sidebar flag, sidebar items or sections under == means a full refresh.
     */
    private fun hasStructureChanged(
        oldSnapshot: BookDetailNewPointSnapshot?,
        newSnapshot: BookDetailNewPointSnapshot?
    ): Boolean {
        return if (oldSnapshot == null || newSnapshot == null) {
            oldSnapshot != newSnapshot
        } else {
            !(oldSnapshot.showSidebar == newSnapshot.showSidebar &&
                oldSnapshot.sidebarItems == newSnapshot.sidebarItems &&
                oldSnapshot.sections == newSnapshot.sections)
        }
    }

    /**
     * Returns an empty map as soon as the sizes differ or any index holds a different stableId, so
     * only same-shaped lists produce a partial update.
     */
    private fun changedPointItems(
        oldItems: List<BookDetailNewPointListItem>,
        newItems: List<BookDetailNewPointListItem>
    ): Map<String, BookDetailNewPointListItem> {
        if (oldItems.size != newItems.size) return emptyMap()
        val changed = linkedMapOf<String, BookDetailNewPointListItem>()
        for (i in oldItems.indices) {
            val oldItem = oldItems[i]
            val newItem = newItems[i]
            if (oldItem.stableId != newItem.stableId) return emptyMap()
            if (oldItem != newItem) {
                changed[newItem.stableId] = newItem
            }
        }
        return changed
    }

    /**
     * Records the tapped id as selected and pending, then jumps the list to it. The section whose
     * sidebarId matches is preferred, because its first item is the section header. Otherwise the
     * first item of that sidebar id is used.
     */
    private fun onSidebarClicked(sidebarId: Int) {
        holder.selectedSidebarId = sidebarId
        pendingSidebarId = sidebarId
        binding.rvLeft.updateSelection(sidebarId)
        val currentSnapshot = holder.snapshot.value

        val targetSectionId = currentSnapshot?.sections?.firstOrNull { it.sidebarId == sidebarId }?.id
        val targetPosition = flatItems.indexOfFirst { item ->
            if (targetSectionId != null) {
                item.sectionId == targetSectionId
            } else {
                item.sidebarId == sidebarId
            }
        }
        // If nothing matches, the selection still changes but no jump or stabilization starts.
        if (targetPosition < 0) return
        beginSidebarSelectionScroll(sidebarId)
        // Keep scroll-driven sidebar sync off until the jump has been laid out.
        sidebarSyncLock = true
        // The jump is posted, and the lock is released one more frame later, after the jump has
        // been laid out.
        binding.rvContent.post {
            (binding.rvContent.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(targetPosition, 0)
            binding.rvContent.post {
                sidebarSyncLock = false
            }
        }
    }

    /**
     * Selects the sidebar entry of the first visible item. It does nothing when the sidebar is
     * hidden, the lock is held, or a different entry is still pending. force reapplies the
     * selection even when it is unchanged, which also clears the pending id.
     */
    private fun syncSidebarByScroll(force: Boolean = false) {
        val snapshot = holder.snapshot.value ?: return
        if (!snapshot.showSidebar || sidebarSyncLock) return
        val layoutManager = binding.rvContent.layoutManager as? LinearLayoutManager ?: return
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        if (firstVisible == RecyclerView.NO_POSITION) return
        // Footers carry a sidebarId too, so a footer at the top still maps to its entry.
        val targetSidebarId = flatItems.getOrNull(firstVisible)?.sidebarId ?: return
        // While a clicked sidebar entry is pending, ignore positions belonging to other entries.
        val pending = pendingSidebarId
        if (pending != null && pending != targetSidebarId) return
        if (!force && targetSidebarId == holder.selectedSidebarId) return
        pendingSidebarId = null
        holder.selectedSidebarId = targetSidebarId
        binding.rvLeft.updateSelection(targetSidebarId)
    }

    /**
     * Shows the title of the first-category header that has scrolled past the top, hides it while
     * that header is still visible, and lets the next header push it upward.
     */
    private fun updateStickyFirstCategoryTitle() {
        val snapshot = holder.snapshot.value
        if (snapshot?.showSidebar != true || binding.rvContent.isVisible == false || flatItems.isEmpty()) {
            binding.layoutStickyFirstCategory.isVisible = false
            return
        }
        val layoutManager = binding.rvContent.layoutManager as? LinearLayoutManager ?: return
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        if (firstVisible == RecyclerView.NO_POSITION) {
            binding.layoutStickyFirstCategory.isVisible = false
            return
        }
        // A stickyTop of 0 means a header counts as passed once its top reaches the list's top
        // edge.
        val currentTitleIndex = currentFirstCategoryHeaderIndex(layoutManager, firstVisible, 0)
        val currentItem =
            flatItems.getOrNull(currentTitleIndex) as? BookDetailNewPointListItem.Directory
        if (currentItem == null || !currentItem.isFirstCategoryTitle()) {
            binding.layoutStickyFirstCategory.isVisible = false
            return
        }

        val currentTitleView = layoutManager.findViewByPosition(currentTitleIndex)
        // The real header is still at or below the top, so a sticky copy would duplicate it.
        if (currentTitleView != null && currentTitleView.top >= 0) {
            binding.layoutStickyFirstCategory.isVisible = false
            return
        }

        // Falls back to 40dp before the sticky view has been measured.
        val stickyHeight = binding.layoutStickyFirstCategory.height.takeIf { it > 0 } ?: 40.getDp()
        val nextTitleIndex = nextFirstCategoryHeaderIndex(currentTitleIndex)
        val nextTitleTop = nextTitleIndex?.let { layoutManager.findViewByPosition(it)?.top }
        if (nextTitleTop != null && nextTitleTop <= 0) {
            binding.layoutStickyFirstCategory.isVisible = false
            return
        }

        binding.tvStickyFirstCategory.text = currentItem.row.title
        // The next header pushes the sticky title up as it approaches.
        binding.layoutStickyFirstCategory.translationY =
            if (nextTitleTop != null && nextTitleTop < 0 + stickyHeight) {
                (nextTitleTop - stickyHeight).toFloat()
            } else {
                0f
            }
        binding.layoutStickyFirstCategory.isVisible = true
        binding.layoutStickyFirstCategory.bringToFront()
    }

    /**
     * Scans the visible range and keeps the last first-category header whose top is at or above
     * stickyTop. If none is found, it walks back from firstVisible to the nearest earlier header.
     * It returns NO_POSITION when there is none, and the caller's getOrNull then yields null and
     * the title is hidden.
     */
    private fun currentFirstCategoryHeaderIndex(
        layoutManager: LinearLayoutManager,
        firstVisible: Int,
        stickyTop: Int
    ): Int {
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        val scanned = if (lastVisible == RecyclerView.NO_POSITION || firstVisible > lastVisible) {
            null
        } else {
            var indexAtOrAboveTop: Int? = null
            var index = firstVisible
            while (true) {
                val item = flatItems.getOrNull(index)
                val view = layoutManager.findViewByPosition(index)
                if (view != null && item.isFirstCategoryTitle() && view.top <= stickyTop) {
                    indexAtOrAboveTop = index
                }
                if (index == lastVisible) break
                index += 1
            }
            indexAtOrAboveTop
        }
        if (scanned != null) return scanned

        for (index in firstVisible downTo 0) {
            if (flatItems.getOrNull(index).isFirstCategoryTitle()) {
                return index
            }
        }
        return RecyclerView.NO_POSITION
    }

    /**
     * Returns the index of the next first-category header after the current one, or null at the
     * end or when there is no current header.
     */
    private fun nextFirstCategoryHeaderIndex(currentHeaderIndex: Int): Int? {
        if (currentHeaderIndex == RecyclerView.NO_POSITION) return null
        for (index in currentHeaderIndex + 1 until flatItems.size) {
            if (flatItems[index].isFirstCategoryTitle()) {
                return index
            }
        }
        return null
    }

    /**
     * A first-category title is a directory row that is its own sidebar entry, with sidebarId
     * equal to id, at level 0. A null receiver gives false.
     */
    private fun BookDetailNewPointListItem?.isFirstCategoryTitle(): Boolean {
        val item = this as? BookDetailNewPointListItem.Directory ?: return false
        val row = item.row
        return row.sidebarId != null && row.sidebarId == row.id && row.level == 0
    }

    /**
     * The target is the first chapter matching the last-study record, and NO_POSITION when there
     * is no record or no match. The button and badge placement are delegated with that index.
     */
    private fun updateLastStudyButtonVisibility() {
        val hasLastStudy = holder.lastStudy.value != null
        val lastStudyPosition = if (hasLastStudy) {
            flatItems.indexOfFirst { item ->
                item is BookDetailNewPointListItem.Chapter && item.matchesPointLastStudy()
            }
        } else {
            RecyclerView.NO_POSITION
        }
        updateFloatingLastStudyButton(
            recyclerView = binding.rvContent,
            button = binding.tvLastStudy,
            targetIndex = lastStudyPosition,
            targetLabelProvider = { itemView ->
                findLastStudyBadge(itemView)
            }
        )
    }

    /**
     * Depth-first search of the item view for the child tagged as the last-study badge. It returns
     * the first match or null.
     */
    private fun findLastStudyBadge(view: View): View? {
        if (view.tag == "book_detail_new_last_study_badge") return view
        if (view !is ViewGroup) return null
        for (index in 0 until view.childCount) {
            val result = findLastStudyBadge(view.getChildAt(index))
            if (result != null) return result
        }
        return null
    }

    /**
     * Selects the target's sidebar entry, stops any fling, and scrolls the target below the sticky
     * title. It checks visibility again one frame and two frames later, because rows laid out
     * after the jump can shift the target.
     */
    private fun scrollToLastStudy() {
        holder.lastStudy.value ?: return
        val targetPosition = flatItems.indexOfFirst { item ->
            item is BookDetailNewPointListItem.Chapter && item.matchesPointLastStudy()
        }
        if (targetPosition < 0) return
        val targetItem = flatItems.getOrNull(targetPosition)
        holder.selectedSidebarId = targetItem?.sidebarId
        binding.rvLeft.updateSelection(holder.selectedSidebarId)

        val layoutManager = binding.rvContent.layoutManager as? LinearLayoutManager ?: return
        binding.rvContent.stopScroll()
        layoutManager.scrollToPositionWithOffset(targetPosition, lastStudyTargetTopOffset())
        binding.rvContent.post {
            ensureLastStudyTargetVisible(targetPosition)
        }
        binding.rvContent.post {
            binding.rvContent.post {
                ensureLastStudyTargetVisible(targetPosition)
            }
        }
    }

    /**
     * The offset is the sticky title's height, or 40dp before it is measured, when the sidebar is
     * shown, plus an 8dp margin. For example, a 40dp sticky height gives 48dp.
     */
    private fun lastStudyTargetTopOffset(): Int {
        val snapshot = holder.snapshot.value
        var offset = 0
        if (snapshot?.showSidebar == true) {
            val stickyHeight = binding.layoutStickyFirstCategory.height.takeIf { it > 0 } ?: 40.getDp()
            offset += stickyHeight
        }
        return offset + 8.getDp()
    }

    /**
     * Scrolls by the smallest distance that puts the target inside the band between safeTop and
     * safeBottom. A target taller than the band is aligned to its top. For example, with safeTop
     * 100, safeBottom 900 and a target spanning 50 to 150, dy is -50.
     */
    private fun ensureLastStudyTargetVisible(targetPosition: Int) {
        val layoutManager = binding.rvContent.layoutManager as? LinearLayoutManager ?: return
        val targetView = layoutManager.findViewByPosition(targetPosition) ?: return
        // The band never starts above the list's own top padding.
        val safeTop = lastStudyTargetTopOffset().coerceAtLeast(binding.rvContent.paddingTop)
        val safeBottom = binding.rvContent.height - binding.rvContent.paddingBottom - 8.getDp()
        val safeHeight = safeBottom - safeTop
        if (safeHeight <= 0) return

        val rect = Rect(0, 0, targetView.width, targetView.height)
        binding.rvContent.offsetDescendantRectToMyCoords(targetView, rect)
        val dy = when {
            rect.height() > safeHeight -> rect.top - safeTop
            rect.top < safeTop -> rect.top - safeTop
            rect.bottom > safeBottom -> rect.bottom - safeBottom
            else -> 0
        }
        if (dy != 0) {
            binding.rvContent.scrollBy(0, dy)
        }
    }

    /**
     * Empty only when the snapshot has no sections and the source menu list is also empty. A null
     * snapshot counts as having no sections.
     */
    private fun shouldShowEmptyState(
        snapshot: BookDetailNewPointSnapshot?,
        stateHolder: BookDetailNewPointPageStateHolder
    ): Boolean {
        val sourceMenuList = stateHolder.sourceMenu?.menuList.orEmpty()
        return (snapshot?.sections.orEmpty().isEmpty()) && sourceMenuList.isEmpty()
    }

    /**
     * Starts a stabilization window for the tapped entry. The token is incremented before
     * scheduling, so any earlier delayed runnable becomes stale.
     */
    private fun beginSidebarSelectionScroll(sidebarId: Int?) {
        isProgrammaticSidebarScroll = true
        suppressVisibleFetchDuringSidebarSelection = true
        activeSidebarSelectionId = sidebarId

        scheduleEndSidebarSelectionStabilization(++sidebarSelectionToken)
    }

    /**
     * Called at idle. It ends the programmatic-scroll phase, then snaps back to the selected entry
     * if the list drifted away from it.
     */
    private fun finishProgrammaticSidebarScrollIfNeeded() {
        if (isProgrammaticSidebarScroll) {
            isProgrammaticSidebarScroll = false
        }
        restoreSidebarSelectionPositionIfNeeded()
    }

    /**
     * Removes the queued runnable and bumps the token, so a runnable already running also does
     * nothing. It clears the active and pending ids.
     */
    private fun cancelSidebarSelectionStabilization() {
        pendingSidebarSelectionEndRunnable?.let { binding.rvContent.removeCallbacks(it) }
        pendingSidebarSelectionEndRunnable = null
        suppressVisibleFetchDuringSidebarSelection = false
        activeSidebarSelectionId = null
        pendingSidebarId = null
        sidebarSelectionToken++
    }

    /**
     * Only the latest runnable is kept. After 2500 ms it ends the window, but only if no newer
     * selection or cancel changed the token.
     */
    private fun scheduleEndSidebarSelectionStabilization(token: Int) {
        pendingSidebarSelectionEndRunnable?.let { binding.rvContent.removeCallbacks(it) }
        // Only the most recent selection may end the stabilization window.
        val runnable = Runnable {
            pendingSidebarSelectionEndRunnable = null
            if (sidebarSelectionToken != token) return@Runnable
            suppressVisibleFetchDuringSidebarSelection = false
            activeSidebarSelectionId = null
        }
        pendingSidebarSelectionEndRunnable = runnable
        binding.rvContent.postDelayed(runnable, 2500)
    }

    /**
     * Attaches the list after the sidebar when it is shown, or to the parent start otherwise, and
     * adjusts margins, the empty view anchor and the horizontal and top padding to match.
     */
    private fun updatePointLayout(showSidebar: Boolean) {
        binding.rvContent.updateLayoutParams<ConstraintLayout.LayoutParams> {
            if (showSidebar) {
                startToStart = ConstraintLayout.LayoutParams.UNSET
                startToEnd = binding.rvLeft.id
            } else {
                startToEnd = ConstraintLayout.LayoutParams.UNSET
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            }
            topMargin = if (showSidebar) 0 else 10.getDp()
            rightMargin = if (showSidebar) 0 else 5.getDp()
        }
        binding.layoutEmpty.updateLayoutParams<ConstraintLayout.LayoutParams> {
            if (showSidebar) {
                startToStart = binding.rvContent.id
            } else {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            }
        }

        val contentVerticalPadding = if (showSidebar) 4.getDp() else 9.getDp()
        val contentHorizontalPaddingStart = if (showSidebar) 14f.dp2px() else 9f.dp2px()
        val contentHorizontalPaddingEnd = 14f.dp2px()
        // Padding is set only when it differs, and the bottom padding is left to applyBottomInset.
        if (binding.rvContent.paddingTop != contentVerticalPadding ||
            binding.rvContent.paddingLeft != contentHorizontalPaddingStart ||
            binding.rvContent.paddingRight != contentHorizontalPaddingEnd
        ) {
            binding.rvContent.setPadding(
                contentHorizontalPaddingStart,
                contentVerticalPadding,
                contentHorizontalPaddingEnd,
                binding.rvContent.paddingBottom
            )
        }

        // The sticky title is inset by the same horizontal padding as the list rows when the
        // sidebar is shown.
        binding.layoutStickyFirstCategory.updateLayoutParams<ConstraintLayout.LayoutParams> {
            leftMargin = if (showSidebar) contentHorizontalPaddingStart else 0
            rightMargin = if (showSidebar) contentHorizontalPaddingEnd else 0
            topMargin = 0
        }
        if (!showSidebar) {
            binding.layoutStickyFirstCategory.isVisible = false
        } else {
            // Posted so the sticky title is recomputed after the new constraints have been laid
            // out.
            binding.rvContent.post {
                updateStickyFirstCategoryTitle()
            }
        }
        updatePointSidebarBottomContentSpace()
    }

    /**
     * The sidebar gets the bottom inset as extra space only when both the permission area and the
     * sidebar are visible, and 0 otherwise.
     */
    private fun updatePointSidebarBottomContentSpace() {
        binding.rvLeft.updateExtraBottomContentSpace(
            if (isPermissionAreaVisible && binding.rvLeft.isVisible) currentBottomInsetPx else 0
        )
    }

    /**
     * Removes only the delayed runnable. The flags and token keep their values.
     */
    private fun clearPendingSidebarCallbacks() {
        pendingSidebarSelectionEndRunnable?.let { binding.rvContent.removeCallbacks(it) }
        pendingSidebarSelectionEndRunnable = null
    }

    /**
     * If a selection window is active and the first visible item is not the selected entry's first
     * item, scrolls back to it. This covers rows that changed size during the jump.
     */
    private fun restoreSidebarSelectionPositionIfNeeded() {
        val selectionId = activeSidebarSelectionId ?: return
        val targetPosition = flatItems.indexOfFirst { it.sidebarId == selectionId }
        if (targetPosition < 0) return
        val layoutManager = binding.rvContent.layoutManager as? LinearLayoutManager ?: return
        if (layoutManager.findFirstVisibleItemPosition() == targetPosition) return
        layoutManager.scrollToPositionWithOffset(targetPosition, 0)
    }
}
