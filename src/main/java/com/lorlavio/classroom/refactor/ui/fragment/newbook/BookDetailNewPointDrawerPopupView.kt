/*
 * Shows a side drawer that lists point-reading directories and chapters from a state holder it
 * shares with its host. onCreate binds the layout and sets up the list, then subscribes to the
 * holder's snapshot and lastStudy LiveData on lifecycleOwner and draws once. Each update rebuilds
 * a drawer-specific snapshot from the holder's fields, flattens it into header and row items, and
 * hands them to the adapter. Clicks go out through the constructor callbacks. release runs on
 * dismiss, on detach or when the owner is destroyed, and reports onPopupDismiss once.
 */
package com.lorlavio.classroom.refactor.ui.fragment.newbook

import android.content.Context
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.LastStudyLogData
import com.lorlavio.classroom.databinding.BookDetailNewPointDrawerPopupBinding
import com.lorlavio.classroom.refactor.core.extension.dp2px
import com.lorlavio.classroom.refactor.entity.BookDetailNewPointMapper
import com.lorlavio.classroom.refactor.entity.BookDetailNewPointRow
import com.lorlavio.classroom.refactor.entity.BookDetailNewPointRowType
import com.lorlavio.classroom.refactor.entity.BookDetailNewPointSnapshot
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewPointPageStateHolder
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewUiItem
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewViewModel
import com.lorlavio.classroom.utils.getDp
import com.lxj.xpopup.core.DrawerPopupView

/**
 * 点读 Tab 的侧边抽屉 PopupView。
 *
 * - 基于 DrawerPopupView，按屏幕宽度计算面板宽度（屏幕宽 - 75dp）。
 * - 面板内容：header（关闭按钮 + 书名）+ RecyclerView 列表。
 *
 * 抽屉和 Fragment 共用同一个 [stateHolder]，抽屉内部只负责订阅 snapshot / lastStudy 并重排列表；
 * 点击事件通过构造函数回调上抛。
 */
class BookDetailNewPointDrawerPopupView(
    context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val stateHolder: BookDetailNewPointPageStateHolder,
    private val pointEntryAccessResolver: (
        classId: Int,
        ancestorOrSelfLocked: Boolean,
        sourceMenuId: Int,
        entryId: Int
    ) -> BookDetailNewViewModel.PointReadingEntryAccess,
    /**
     * 点击目录的回调。
     */
    private val onDirectoryClick: (BookDetailNewUiItem.Directory) -> Unit,
    /**
     * 点击章节的回调。
     */
    private val onChapterClick: (BookDetailNewUiItem.PointReadingEntry) -> Unit,
    private val onPopupDismiss: () -> Unit = {},
) : DrawerPopupView(context) {

    // Null before onCreate and after release; applySnapshot returns early while it is null, so
    // late observer callbacks never touch views.
    private var binding: BookDetailNewPointDrawerPopupBinding? = null

    // Built once with the constructor callbacks; every refresh replaces its whole list through
    // replaceAll.
    private val pointAdapter = BookDetailNewPointDrawerAdapter(
        onDirectoryClick = onDirectoryClick,
        onChapterClick = onChapterClick
    )

    /**
     * [BookDetailNewPointPageStateHolder.snapshot] 的观察者，收到新值后重排列表。
     */
    private val snapshotObserver = Observer<BookDetailNewPointSnapshot?> { snapshot ->
        applySnapshot(snapshot)
    }
    // The emitted value is ignored and the list is rebuilt, because every drawer item copies
    // stateHolder.lastStudy.value when it is built.
    private val lastStudyObserver = Observer<LastStudyLogData?> {
        applySnapshot(stateHolder.snapshot.value)
    }

    /**
     * 绑定的生命周期销毁时主动关闭抽屉。
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            // Shown drawers go through dismiss(), which reaches onDismiss and release; hidden ones
            // are released directly.
            dismissAllowingStateLoss()
        }
    }

    // Guards install and uninstall, because release can run from onDismiss, onDetachedFromWindow
    // and the lifecycle callback for the same popup.
    private var observerInstalled = false
    // Keeps onPopupDismiss to at most one call per instance, e.g. when onDismiss is followed by
    // onDetachedFromWindow.
    private var dismissNotified = false

    /**
     * 面板宽度：屏幕宽 - 75dp，下限为 1px。
     */
    override fun getPopupWidth(): Int {
        // Example: with a 1080px screen at density 3, 75dp is 225px, so the panel is 855px;
        // coerceAtLeast(1) keeps the width positive on screens narrower than 75dp.
        return (context.resources.displayMetrics.widthPixels - 75f.dp2px()).coerceAtLeast(1)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.book_detail_new_point_drawer_popup
    }

    override fun onCreate() {
        super.onCreate()
        // Assumes the layout from getImplLayoutId is the first child of drawerContentContainer.
        val binding = BookDetailNewPointDrawerPopupBinding.bind(drawerContentContainer.getChildAt(0))
        this.binding = binding
        binding?.run {
            // Sets the panel to the same width that getPopupWidth reports, so the content fills
            // the drawer.
            panel.layoutParams = panel.layoutParams.apply { width = getPopupWidth() }
            ivClose.setOnClickListener { dismiss() }
            rvContent.layoutManager = LinearLayoutManager(context)
            rvContent.adapter = pointAdapter
            rvContent.setPadding(
                16.getDp(),
                rvContent.paddingTop,
                16.getDp(),
                24.getDp()
            )
            // 关闭 change 动画，并移除默认 ItemAnimator。
            (rvContent.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            // With no animator at all, replaceAll updates appear at once instead of fading or
            // moving.
            rvContent.itemAnimator = null
            // 标题：点读书籍名称，优先取 sourceMenu.pointReadingBook.name，fallback 到 menuList[0].bookName。
            tvTitle.text = stateHolder.sourceMenu?.pointReadingBook?.name
                ?: stateHolder.sourceMenu?.menuList?.firstOrNull()?.bookName
                        ?: ""
        }
        // Installed after binding is set so any value LiveData delivers right away finds the
        // views; the explicit call below also covers an owner that is not yet started.
        installObservers()
        // 首次显示时主动刷一次。
        applySnapshot(stateHolder.snapshot.value)
    }

    override fun onDismiss() {
        super.onDismiss()
        // Either path may run first; the flags make a repeated release only clear binding again.
        release()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    /**
     * 抽屉正在显示时关闭它，否则直接释放观察者并通知关闭。
     */
    fun dismissAllowingStateLoss() {
        // isShow comes from the popup base class and decides whether a dismiss animation is still
        // needed.
        if (isShow) {
            dismiss()
        } else {
            release()
        }
    }

    private fun release() {
        // Observers are removed before binding is cleared, so no update tries to rebuild the list
        // during teardown.
        uninstallObservers()
        binding = null
        if (!dismissNotified) {
            dismissNotified = true
            onPopupDismiss()
        }
    }

    private fun installObservers() {
        if (observerInstalled) return
        observerInstalled = true
        // Added first so destroying the owner closes the drawer through lifecycleObserver.
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        stateHolder.snapshot.observe(lifecycleOwner, snapshotObserver)
        stateHolder.lastStudy.observe(lifecycleOwner, lastStudyObserver)
    }

    private fun uninstallObservers() {
        if (!observerInstalled) return
        observerInstalled = false
        stateHolder.snapshot.removeObserver(snapshotObserver)
        stateHolder.lastStudy.removeObserver(lastStudyObserver)
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
    }

    private fun applySnapshot(snapshot: BookDetailNewPointSnapshot?) {
        // No views yet or already released: nothing to draw.
        val bindingRef = binding ?: return
        // 用独立的 includeProgressHeader=false + includeEmptyPlaceholder=true 重新构建一份快照，
        // 仅用 section 列表做扁平化。注意这里不影响 stateHolder.snapshot 本身。
        val sections = if (snapshot != null) {
            // The incoming snapshot only decides null versus non-null; the content comes from the
            // holder's current fields, so collapsed keys and chapter payloads are read at call
            // time.
            BookDetailNewPointMapper.buildSnapshot(
                sourceMenu = stateHolder.sourceMenu,
                pointBusinessType = stateHolder.pointBusinessType,
                manualCollapsedDirectoryKeys = stateHolder.collapsedDirectoryKeys,
                chapterPayloads = stateHolder.chapterPayloads,
                logDebug = false,
                includeProgressHeader = false,
                includeHeaderRow = false,
                includeEmptyPlaceholder = true
            )
        } else {
            null
        }
        // A null snapshot flattens to an empty list, which shows tvEmpty and hides the list.
        val items = flattenPointItems(sections)
        pointAdapter.replaceAll(items)
        bindingRef.tvEmpty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        bindingRef.rvContent.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * 把 section 列表压平成抽屉列表：
     * - 目录类型的 section 头生成 Header，其余 section 头按普通行处理；
     * - 合成的章节行（stableId 以 empty / aggregate 结尾）不进入抽屉。
     */
    private fun flattenPointItems(snapshot: BookDetailNewPointSnapshot?): List<BookDetailNewPointDrawerItem> {
        // No snapshot means nothing to list.
        if (snapshot == null) return emptyList()
        return buildList {
            snapshot.sections.forEach { section ->
                val rows = section.rows.filterNot(::isDrawerSyntheticChapterRow)
                // Only directory headers become Header items; a chapter header falls to
                // drawerRowItem as a one-row group and is marked last in its section.
                if (section.headerRow.type == BookDetailNewPointRowType.DIRECTORY) {
                    add(
                        BookDetailNewPointDrawerItem.Header(
                            row = section.headerRow,
                            directoryItem = directoryItem(section.headerRow),
                            isLastSection = section == snapshot.sections.lastOrNull(),
                            hasChildren = rows.isNotEmpty(),
                            lastStudy = stateHolder.lastStudy.value,
                            pointReadingBookId = stateHolder.pointReadingBookId
                        )
                    )
                } else {
                    add(drawerRowItem(section.headerRow, isLastInSection = true))
                }
                // Placeholder rows are already filtered out, so the last remaining row is the one
                // marked last, and a directory left with only placeholders gets hasChildren false.
                rows.forEachIndexed { index, row ->
                    add(drawerRowItem(row, isLastInSection = index == rows.lastIndex))
                }
            }
        }
    }

    // Directories carry a Directory item for onDirectoryClick, chapters a PointReadingEntry for
    // onChapterClick; each Row also copies the current lastStudy and book id.
    private fun drawerRowItem(row: BookDetailNewPointRow, isLastInSection: Boolean): BookDetailNewPointDrawerItem = when (row.type) {
        BookDetailNewPointRowType.DIRECTORY -> {
            BookDetailNewPointDrawerItem.Row(
                row = row,
                directoryItem = directoryItem(row),
                pointEntry = null,
                isLastInSection = isLastInSection,
                lastStudy = stateHolder.lastStudy.value,
                pointReadingBookId = stateHolder.pointReadingBookId
            )
        }

        BookDetailNewPointRowType.CHAPTER -> {
            // May report locked even when the row's own menu is open, if one of its chapter source
            // menus is locked.
            val access = drawerEntryAccess(row)
            BookDetailNewPointDrawerItem.Row(
                row = row,
                directoryItem = null,
                pointEntry = BookDetailNewUiItem.PointReadingEntry(
                    stableId = row.stableId,
                    classId = stateHolder.tab.classifyId,
                    sourceMenuId = row.menuId,
                    entryId = row.menuId,
                    tabId = null,
                    title = row.title,
                    pointBusinessType = stateHolder.pointBusinessType,
                    isLocked = access.locked,
                    isTrialUnlocked = access.trialUnlocked,
                    lockFlag = access.lockFlag,
                    vipTagText = access.vipTagText,
                    vipDisplayStyle = access.vipDisplayStyle,
                    vipPermissionStatus = access.permissionStatus,
                    vipDialogStatus = access.dialogStatus
                ),
                isLastInSection = isLastInSection,
                lastStudy = stateHolder.lastStudy.value,
                pointReadingBookId = stateHolder.pointReadingBookId
            )
        }
    }

    // Resolves access for the row's own menu first; if that is unlocked and the row lists chapter
    // source menus, returns the first locked result among them. Example: sources [10, 11, 12] with
    // 11 locked gives 11's access and skips 12; none locked gives the row's own access.
    private fun drawerEntryAccess(row: BookDetailNewPointRow): BookDetailNewViewModel.PointReadingEntryAccess {
        val access = pointEntryAccessResolver(
            stateHolder.tab.classifyId,
            row.locked,
            row.menuId,
            row.id
        )
        if (access.locked || row.chapterSourceMenuIds.isEmpty()) {
            return access
        }
        return row.chapterSourceMenuIds
            .asSequence()
            .map { menuId ->
                pointEntryAccessResolver(
                    stateHolder.tab.classifyId,
                    row.locked,
                    menuId,
                    menuId
                )
            }
            .firstOrNull { it.locked }
            ?: access
    }

    // Used for both directory headers and directory rows, so both send the same data to
    // onDirectoryClick, with isExpand taken from row.expanded.
    private fun directoryItem(row: BookDetailNewPointRow): BookDetailNewUiItem.Directory {
        return BookDetailNewUiItem.Directory(
            stableId = row.stableId,
            id = row.id,
            parentId = row.parentMenuId,
            menu = row.sidebarId,
            title = row.title,
            level = row.level,
            isExpand = row.expanded
        )
    }

    // Rows with a positive id are never synthetic. Example: id 0 and stableId "a>b>empty" gives
    // suffix "empty", so it is dropped; "a>aggregate2" is dropped too; without any ">" the whole
    // stableId is checked.
    private fun isDrawerSyntheticChapterRow(row: BookDetailNewPointRow): Boolean {
        if (row.type != BookDetailNewPointRowType.CHAPTER || row.id > 0) return false
        val suffix = row.stableId.substringAfterLast(">")
        return suffix == "empty" || suffix.startsWith("aggregate")
    }
}

/**
 * False when there is no last study; otherwise true if either the row's menuId or its id equals
 * the recorded pointReadingMenuId.
 */
private fun matchesLastStudy(item: BookDetailNewPointDrawerItem.Row): Boolean {
    val last = item.lastStudy ?: return false
    return item.row.menuId == last.pointReadingMenuId || item.row.id == last.pointReadingMenuId
}

/**
 * Same rule as the Row version, applied to a directory Header.
 */
private fun matchesLastStudy(item: BookDetailNewPointDrawerItem.Header): Boolean {
    val last = item.lastStudy ?: return false
    return item.row.menuId == last.pointReadingMenuId || item.row.id == last.pointReadingMenuId
}
