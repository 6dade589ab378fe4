/*
 * Shows a book's point-reading directories and chapters in a drawer panel that slides in from the
 * start edge on start and slides out on dismiss. Changes to the state holder's snapshot or
 * last-study LiveData go to applySnapshot, which rebuilds a snapshot through
 * BookDetailNewPointMapper, flattens it into list items and replaces the adapter's contents. A
 * directory tap toggles its key in the state holder's shared collapsedDirectoryKeys set and posts
 * a new snapshot, which the snapshot observer then renders. Observers are registered on the host
 * lifecycle in onCreate and removed when the dialog finally closes, and the host's onDestroy
 * closes the dialog with no animation.
 */
package com.lorlavio.classroom.refactor.ui.fragment.newbook

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.LastStudyLogData
import com.lorlavio.classroom.data.PointReadData
import com.lorlavio.classroom.databinding.DialogBookDetailNewPointDrawerBinding
import com.lorlavio.classroom.refactor.core.extension.dp2px
import com.lorlavio.classroom.refactor.entity.BookDetailNewPointChapterPayload
import com.lorlavio.classroom.refactor.entity.BookDetailNewPointMapper
import com.lorlavio.classroom.refactor.entity.BookDetailNewPointRow
import com.lorlavio.classroom.refactor.entity.BookDetailNewPointRowType
import com.lorlavio.classroom.refactor.entity.BookDetailNewPointSection
import com.lorlavio.classroom.refactor.entity.BookDetailNewPointSnapshot
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewPointPageStateHolder
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewUiItem
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewViewModel

/**
 * pointEntryAccessResolver is called once per chapter row with (tab classifyId, row locked, row
 * menuId, row id), and its result sets the lock and VIP fields of the chapter's PointReadingEntry.
 * onItemClick receives chapter taps from the adapter.
 */
class BookDetailNewPointDrawerDialog(
    context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val stateHolder: BookDetailNewPointPageStateHolder,
    private val pointEntryAccessResolver: (Int?, Boolean, Int, Int) -> BookDetailNewViewModel.PointReadingEntryAccess,
    private val onItemClick: (BookDetailNewUiItem) -> Unit
) : Dialog(context, R.style.BookDetailNewPointDrawerDialog) {

    /**
     * Set in onCreate; the dismiss paths check isInitialized because dismiss can run before the
     * dialog was ever created.
     */
    private lateinit var binding: DialogBookDetailNewPointDrawerBinding
    /**
     * Set by dismissImmediately so super.dismiss and observer removal run at most once, even if
     * the animation end action and a host destroy both arrive.
     */
    private var dismissed = false
    /**
     * True while the slide-out animation runs, so repeated taps on the mask or close button do not
     * restart it.
     */
    private var dismissing = false
    /**
     * Makes installObservers and uninstallObservers idempotent, so observers are never added twice
     * or removed when absent.
     */
    private var observerInstalled = false

    /**
     * Directory taps are handled here by toggleDirectory; chapter taps go straight to the caller's
     * onItemClick.
     */
    private val pointAdapter = BookDetailNewPointContentAdapter(
        displayMode = BookDetailNewPointDisplayMode.DRAWER_COMPACT,
        onDirectoryClick = ::toggleDirectory,
        onChapterClick = onItemClick
    )

    private val snapshotObserver = Observer<BookDetailNewPointSnapshot?> { snapshot ->
        applySnapshot(snapshot)
    }
    /**
     * The emitted value is ignored: list items copy stateHolder.lastStudy.value when built, so the
     * whole list is rebuilt from the current snapshot to refresh that highlight.
     */
    private val lastStudyObserver = Observer<LastStudyLogData?> {
        applySnapshot(stateHolder.snapshot.value)
    }
    /**
     * When the host is destroyed the dialog closes at once without animating, since a pending end
     * action might otherwise run after the host is gone.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogBookDetailNewPointDrawerBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)

        // Moves the panel off screen before its first layout so it is not briefly drawn in place;
        // onStart resets this offset using the real panel width.
        val screenWidth = context.resources.displayMetrics.widthPixels
        binding.panel.translationX = -screenWidth.toFloat()
        // An empty listener consumes taps inside the panel, so they are not passed on to whatever
        // lies beneath it.
        binding.panel.setOnClickListener { }
        // Both the mask and the close icon go through the animated dismiss.
        binding.mask.setOnClickListener { dismiss() }
        binding.ivClose.setOnClickListener { dismiss() }

        binding.rvContent.layoutManager = LinearLayoutManager(context)
        binding.rvContent.adapter = pointAdapter
        (binding.rvContent.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // With no item animator, replaceAll redraws rows without fade or move effects when
        // directories expand or collapse.
        binding.rvContent.itemAnimator = null
        // Prefers the point-reading book's name, then the bookName of the first menu entry, then
        // an empty title.
        binding.tvTitle.text = stateHolder.sourceMenu?.pointReadingBook?.name
            ?: stateHolder.sourceMenu?.menuList?.firstOrNull()?.bookName.orEmpty()

        // Observers are installed before the first render, and the current snapshot is applied
        // straight away so the list is filled without waiting for a LiveData callback.
        installObservers()
        applySnapshot(stateHolder.snapshot.value)
    }

    /**
     * Makes the window fill the screen with content aligned to the start edge and no window dim,
     * then sizes the panel and slides it in.
     */
    override fun onStart() {
        super.onStart()
        window?.apply {
            decorView.setPadding(0, 0, 0, 0)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.START)
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        // The panel leaves a 75dp strip uncovered: if dp2px(75f) returns 225 on a 1080-pixel-wide
        // screen, the panel is 855 pixels wide.
        val panelWidth = context.resources.displayMetrics.widthPixels - dp2px(75f)
        binding.panel.layoutParams = binding.panel.layoutParams.apply {
            width = panelWidth
        }
        // Starting exactly one panel width off screen makes the slide-in distance match the
        // panel's size.
        binding.panel.translationX = -panelWidth.toFloat()
        binding.panel.animate()
            .translationX(0f)
            .setDuration(drawerAnimationDuration())
            .setInterpolator(DecelerateInterpolator())
            .start()
    }

    /**
     * Before onCreate, or when the dialog is not showing, it closes directly and detaches
     * observers. Otherwise it runs a single slide-out animation that ends in dismissImmediately.
     */
    override fun dismiss() {
        if (!this::binding.isInitialized || !isShowing) {
            super.dismiss()
            uninstallObservers()
            return
        }
        if (dismissing) return
        dismissing = true
        // Cancels any slide-in still running so the two animations do not fight over translationX.
        binding.panel.animate().cancel()
        binding.panel.animate()
            .translationX(-drawerDismissDistance())
            .setDuration(drawerAnimationDuration())
            .setInterpolator(AccelerateInterpolator())
            .withEndAction { dismissImmediately() }
            .start()
    }

    /**
     * Performs the real close: stops any panel animation, calls Dialog.dismiss and detaches the
     * observers.
     */
    private fun dismissImmediately() {
        if (dismissed) return
        dismissed = true
        if (this::binding.isInitialized) {
            binding.panel.animate().cancel()
        }
        super.dismiss()
        uninstallObservers()
    }

    /**
     * Closes with no slide-out animation, and does nothing when the dialog is not showing.
     */
    fun dismissAllowingStateLoss() {
        if (!isShowing) return
        dismissImmediately()
    }

    /**
     * Shortens the platform's medium animation time by 100 ms, with a floor of 100 ms: a base of
     * 400 gives 300, and a base of 150 gives 100.
     */
    private fun drawerAnimationDuration(): Long {
        val baseDuration = context.resources.getInteger(android.R.integer.config_mediumAnimTime)
        return (baseDuration - 100).coerceAtLeast(100).toLong()
    }

    /**
     * Uses the measured panel width, falling back to the screen width when the panel has not been
     * laid out yet and its width is 0.
     */
    private fun drawerDismissDistance(): Float {
        return if (this::binding.isInitialized && binding.panel.width > 0) {
            binding.panel.width.toFloat()
        } else {
            context.resources.displayMetrics.widthPixels.toFloat()
        }
    }

    /**
     * Both LiveData sources are bound to the host's lifecycleOwner, not to the dialog, so they
     * must be removed explicitly when the dialog closes.
     */
    private fun installObservers() {
        if (observerInstalled) return
        observerInstalled = true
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

    /**
     * The incoming snapshot is only checked for null; the rows come from a fresh mapper build over
     * the state holder's source menu, collapsed keys and chapter payloads, with both trailing
     * flags false. An empty result shows tvEmpty in place of the list.
     */
    private fun applySnapshot(snapshot: BookDetailNewPointSnapshot?) {
        val rows = snapshot?.let {
            flattenPointItems(
                BookDetailNewPointMapper.buildSnapshot(
                    menu = stateHolder.sourceMenu,
                    businessType = stateHolder.pointBusinessType,
                    collapsedKeys = stateHolder.collapsedDirectoryKeys,
                    chapterPayloads = stateHolder.chapterPayloads,
                    false,
                    false
                )
            )
        }.orEmpty()
        pointAdapter.replaceAll(rows)
        binding.tvEmpty.isVisible = rows.isEmpty()
        binding.rvContent.isVisible = rows.isNotEmpty()
    }

    /**
     * In sidebar mode flattening is delegated. Otherwise each section adds its header, and a
     * directory header is followed by its rows minus synthetic placeholders. Each item gets a
     * group style from its position in the section.
     */
    private fun flattenPointItems(snapshot: BookDetailNewPointSnapshot?): List<BookDetailNewPointListItem> {
        if (snapshot == null) return emptyList()
        if (snapshot.showSidebar) {
            return flattenSidebarDrawerItems(snapshot)
        }
        val rows = mutableListOf<BookDetailNewPointListItem>()
        snapshot.sections.forEach { section ->
            val sectionRows = buildList {
                if (section.headerRow.type == BookDetailNewPointRowType.DIRECTORY) {
                    add(section.headerRow)
                    addAll(section.rows.filterNot { it.isDrawerSyntheticChapterRow() })
                } else {
                    add(section.headerRow)
                }
            }
            sectionRows.forEachIndexed { index, row ->
                val style = when {
                    // Position styling: one row gives SINGLE, while three rows give TOP, MIDDLE
                    // and BOTTOM.
                    sectionRows.size == 1 -> BookDetailNewPointGroupStyle.SINGLE
                    index == 0 -> BookDetailNewPointGroupStyle.TOP
                    index == sectionRows.lastIndex -> BookDetailNewPointGroupStyle.BOTTOM
                    else -> BookDetailNewPointGroupStyle.MIDDLE
                }
                // Rows of any other type produce no item, but they still count toward the
                // positions used for the styles above.
                when (row.type) {
                    BookDetailNewPointRowType.DIRECTORY -> {
                        rows.add(
                            BookDetailNewPointListItem.Directory(
                                row = row,
                                style = style,
                                directoryItem = BookDetailNewUiItem.Directory(
                                    stableId = row.stableId,
                                    id = row.id,
                                    parentId = row.parentMenuId,
                                    sectionGroupId = row.sidebarId,
                                    title = row.title,
                                    level = row.level,
                                    expanded = row.expanded,
                                ),
                                lastStudy = stateHolder.lastStudy.value,
                                pointReadingBookId = stateHolder.pointReadingBookId,
                                sectionId = section.id,
                            )
                        )
                    }

                    BookDetailNewPointRowType.CHAPTER -> {
                        // Access is resolved per chapter, so locking comes from the resolver, not
                        // directly from row.locked.
                        val access = pointEntryAccessResolver(
                            stateHolder.tab.classifyId,
                            row.locked,
                            row.menuId,
                            row.id
                        )
                        // Payloads are keyed by menuId; a chapter with no entry gets a default
                        // payload.
                        val payload = snapshot.chapterPayloads[row.menuId] ?: BookDetailNewPointChapterPayload()
                        rows.add(
                            BookDetailNewPointListItem.Chapter(
                                row = row,
                                style = style,
                                payload = payload,
                                pointEntry = BookDetailNewUiItem.PointReadingEntry(
                                    stableId = row.stableId,
                                    classifyId = stateHolder.tab.classifyId,
                                    menuId = row.menuId,
                                    nodeId = row.menuId,
                                    null,
                                    title = row.title,
                                    businessType = stateHolder.pointBusinessType,
                                    locked = access.locked,
                                    trialUnlocked = access.trialUnlocked,
                                    lockFlag = access.lockFlag,
                                    vipTagText = access.vipTagText,
                                    vipDisplayStyle = access.vipDisplayStyle,
                                    permissionStatus = access.permissionStatus,
                                    dialogStatus = access.dialogStatus,
                                ),
                                lastStudy = stateHolder.lastStudy.value,
                                pointReadingBookId = stateHolder.pointReadingBookId,
                                sectionId = section.id,
                            )
                        )
                    }

                    else -> Unit
                }
            }
            rows.add(
                BookDetailNewPointListItem.Footer(
                    stableId = "drawer_point_footer_${section.id}",
                    sidebarId = section.sidebarId,
                    sectionId = section.id,
                    showDecoration = false,
                )
            )
        }
        // Footer items are removed before returning, so the drawer list holds only directory and
        // chapter items.
        return rows.filterNot { it is BookDetailNewPointListItem.Footer }
    }

    /**
     * Builds one group per normalized root menu. A level-0 directory row comes first, followed by
     * rows from every section with the same sidebarId when the root is expanded; returns an empty
     * list when there are no root menus.
     */
    private fun flattenSidebarDrawerItems(snapshot: BookDetailNewPointSnapshot): List<BookDetailNewPointListItem> {
        val rootMenus = normalizedRootMenus(stateHolder.sourceMenu?.menuList.orEmpty())
        if (rootMenus.isEmpty()) {
            return emptyList()
        }
        return buildList {
            rootMenus.forEachIndexed { index, book ->
                val sidebarId = book.id ?: return@forEachIndexed
                val stableId = pointIdentityKey(book, depth = 0, siblingIndex = index)
                // collapsedDirectoryKeys holds stable ids, the same keys toggleDirectory adds and
                // removes, so a root is expanded unless its key is present.
                val expanded = stableId !in stateHolder.collapsedDirectoryKeys
                val sectionRows = if (expanded) {
                    snapshot.sections
                        .filter { it.sidebarId == sidebarId }
                        .flatMap(::resolveDrawerRows)
                        .filterNot { it.isDrawerSyntheticChapterRow() }
                } else {
                    emptyList()
                }
                val rows = buildList {
                    add(
                        BookDetailNewPointRow(
                            stableId = stableId,
                            id = sidebarId,
                            menuId = sidebarId,
                            parentMenuId = book.parentId,
                            sidebarId = sidebarId,
                            title = book.name.orEmpty(),
                            type = BookDetailNewPointRowType.DIRECTORY,
                            hasChildren = book.children.orEmpty().isNotEmpty(),
                            level = 0,
                            expanded = expanded,
                            locked = book.isLock == true,
                            chapterIndex = book.chapterIndex
                        )
                    )
                    addAll(sectionRows)
                }
                rows.forEachIndexed { rowIndex, row ->
                    val groupStyle = when {
                        rows.size == 1 -> BookDetailNewPointGroupStyle.SINGLE
                        rowIndex == 0 -> BookDetailNewPointGroupStyle.TOP
                        rowIndex == rows.lastIndex -> BookDetailNewPointGroupStyle.BOTTOM
                        else -> BookDetailNewPointGroupStyle.MIDDLE
                    }
                    when (row.type) {
                        BookDetailNewPointRowType.DIRECTORY -> {
                            add(
                                BookDetailNewPointListItem.Directory(
                                    row = row,
                                    style = groupStyle,
                                    directoryItem = BookDetailNewUiItem.Directory(
                                        stableId = row.stableId,
                                        id = row.id,
                                        parentId = row.parentMenuId,
                                        sectionGroupId = row.sidebarId,
                                        title = row.title,
                                        level = row.level,
                                        expanded = row.expanded,
                                    ),
                                    lastStudy = stateHolder.lastStudy.value,
                                    pointReadingBookId = stateHolder.pointReadingBookId,
                                    sectionId = sidebarId,
                                )
                            )
                        }

                        BookDetailNewPointRowType.CHAPTER -> {
                            val access = pointEntryAccessResolver(
                                stateHolder.tab.classifyId,
                                row.locked,
                                row.menuId,
                                row.id
                            )
                            // Same payload lookup as in the non-sidebar path, keyed by menuId with
                            // a default when missing.
                            val payload = snapshot.chapterPayloads[row.menuId] ?: BookDetailNewPointChapterPayload()
                            add(
                                BookDetailNewPointListItem.Chapter(
                                    row = row,
                                    style = groupStyle,
                                    payload = payload,
                                    pointEntry = BookDetailNewUiItem.PointReadingEntry(
                                        stableId = row.stableId,
                                        classifyId = stateHolder.tab.classifyId,
                                        menuId = row.menuId,
                                        nodeId = row.menuId,
                                        null,
                                        title = row.title,
                                        businessType = stateHolder.pointBusinessType,
                                        locked = access.locked,
                                        trialUnlocked = access.trialUnlocked,
                                        lockFlag = access.lockFlag,
                                        vipTagText = access.vipTagText,
                                        vipDisplayStyle = access.vipDisplayStyle,
                                        permissionStatus = access.permissionStatus,
                                        dialogStatus = access.dialogStatus,
                                    ),
                                    lastStudy = stateHolder.lastStudy.value,
                                    pointReadingBookId = stateHolder.pointReadingBookId,
                                    sectionId = sidebarId,
                                )
                            )
                        }

                        else -> Unit
                    }
                }
                add(
                    BookDetailNewPointListItem.Footer(
                        stableId = "drawer_point_footer_$sidebarId",
                        sidebarId = sidebarId,
                        sectionId = sidebarId,
                        showDecoration = false,
                    )
                )
            }
        }.filterNot { it is BookDetailNewPointListItem.Footer }
    }

    /**
     * Drops a section header whose id equals the sidebarId, because the root row already stands
     * for it. Every remaining row moves one level deeper, so a level-0 row becomes level 1 under
     * its root.
     */
    private fun resolveDrawerRows(section: BookDetailNewPointSection): List<BookDetailNewPointRow> {
        val rows = mutableListOf<BookDetailNewPointRow>()
        if (section.headerRow.id != section.sidebarId) {
            rows.add(section.headerRow)
        }
        rows.addAll(section.rows)
        return rows.map { row -> row.copy(level = row.level + 1) }
    }

    /**
     * A chapter row counts as synthetic only if its id is 0 or less and the text after the last
     * ">" in its stableId is "empty" or starts with "aggregate". With no ">", the whole stableId
     * is checked.
     */
    private fun BookDetailNewPointRow.isDrawerSyntheticChapterRow(): Boolean {
        if (type != BookDetailNewPointRowType.CHAPTER || id > 0) {
            return false
        }
        val rowCode = stableId.substringAfterLast(">")
        return rowCode == "empty" || rowCode.startsWith("aggregate")
    }

    /**
     * Set.add returns false when the key is already present, so a second tap removes it. Assigning
     * the rebuilt snapshot triggers snapshotObserver, which re-renders the list.
     */
    private fun toggleDirectory(item: BookDetailNewUiItem.Directory) {
        val stableId = item.stableId
        if (!stateHolder.collapsedDirectoryKeys.add(stableId)) {
            stateHolder.collapsedDirectoryKeys.remove(stableId)
        }
        stateHolder.snapshot.value = BookDetailNewPointMapper.buildSnapshot(
            menu = stateHolder.sourceMenu,
            businessType = stateHolder.pointBusinessType,
            collapsedKeys = stateHolder.collapsedDirectoryKeys,
            chapterPayloads = stateHolder.chapterPayloads,
            false
        )
    }

    /**
     * Keeps nodes unless they have a level above 1 and a positive parentId. A level-2 node with
     * parent 5 is dropped; a level-2 node with parent 0 is kept. If nothing remains, all sorted
     * nodes are returned.
     */
    private fun rootMenus(nodes: List<PointReadData>): List<PointReadData> {
        val sorted = sortedMenus(nodes)
        val roots = sorted.filter { node ->
            val level = node.level ?: 0
            val parentId = node.parentId ?: 0
            !(level > 1 && parentId > 0)
        }
        return roots.ifEmpty { sorted }
    }

    /**
     * Walks the tree depth-first and keeps the first node seen for each id, recording visit order.
     * It then rebuilds children from parentId links and picks the nodes that are not nested
     * children of a known parent as roots. It falls back to rootMenus when no node has an id or no
     * root is found.
     */
    private fun normalizedRootMenus(nodes: List<PointReadData>): List<PointReadData> {
        if (nodes.isEmpty()) return emptyList()
        val nodeById = linkedMapOf<Int, PointReadData>()
        val orderIndex = linkedMapOf<Int?, Int>()
        var index = 0

        fun collect(list: List<PointReadData>) {
            sortedMenus(list).forEach { node ->
                val id = node.id ?: return@forEach
                if (!nodeById.containsKey(id)) {
                    // Children are cleared so the rebuilt tree uses only parentId links, not the
                    // nesting of the input.
                    nodeById[id] = node.copy(children = emptyList())
                    orderIndex[id] = index++
                }
                collect(node.children.orEmpty())
            }
        }

        collect(nodes)
        if (nodeById.isEmpty()) {
            return rootMenus(nodes)
        }

        val childrenById = mutableMapOf<Int?, MutableList<PointReadData>>()
        nodeById.values.forEach { node ->
            val parentId = node.parentId ?: return@forEach
            // A node whose parent id is missing from the map is attached to no parent; the root
            // filter below keeps it as a root.
            if (parentId > 0 && nodeById.containsKey(parentId)) {
                childrenById.getOrPut(parentId) { mutableListOf() }.add(node)
            }
        }

        fun rebuild(node: PointReadData): PointReadData {
            return node.copy(
                children = childrenById[node.id].orEmpty()
                    .sortedWith(compareBy<PointReadData> { it.sortNum ?: Int.MAX_VALUE }.thenBy { orderIndex[it.id] ?: Int.MAX_VALUE }.thenBy { it.id ?: Int.MAX_VALUE })
                    .map(::rebuild)
            )
        }

        val rootMenus = nodeById.values
            .filter { node ->
                val parentId = node.parentId ?: 0
                val level = node.level ?: 0
                // A node stays a root unless it has a positive parentId, a level above 1 and a
                // parent that was collected.
                !(parentId > 0 && level > 1 && nodeById.containsKey(parentId))
            }
            .sortedWith(compareBy<PointReadData> { it.sortNum ?: Int.MAX_VALUE }.thenBy { orderIndex[it.id] ?: Int.MAX_VALUE }.thenBy { it.id ?: Int.MAX_VALUE })
            .map(::rebuild)

        // If the filter rejects every node, the simpler rootMenus rule is applied to the original
        // input.
        return rootMenus.ifEmpty { rootMenus(nodes) }
    }

    /**
     * Orders by sortNum, then id, then name, with null sortNum and id placed last.
     */
    private fun sortedMenus(nodes: List<PointReadData>): List<PointReadData> {
        return nodes.sortedWith(compareBy<PointReadData> { it.sortNum ?: Int.MAX_VALUE }.thenBy { it.id ?: Int.MAX_VALUE }.thenBy { it.name.orEmpty() })
    }

    /**
     * Builds a key from type, id, parent, depth, sort number, title and sibling index, joined to
     * any parent key with ">". For example, type 1, id 7, no parent, depth 0, sort 2, title "Unit
     * 1", index 0 gives "type:1|id:7|parent:-1|level:0|sort:2|title:Unit 1|index:0". Any change to
     * the title or position gives a new key, so the stored collapsed state for that directory no
     * longer applies.
     */
    private fun pointIdentityKey(node: PointReadData, depth: Int, siblingIndex: Int, parentIdentityKey: String? = null): String {
        val local = buildString {
            append("type:")
            append(node.type ?: -1)
            append("|id:")
            append(node.id ?: -1)
            append("|parent:")
            append(node.parentId ?: -1)
            append("|level:")
            append(depth)
            append("|sort:")
            append(node.sortNum ?: -1)
            append("|title:")
            append(node.name.orEmpty())
            append("|index:")
            append(siblingIndex)
        }
        return if (parentIdentityKey.isNullOrEmpty()) {
            local
        } else {
            "$parentIdentityKey>$local"
        }
    }
}
