/*
 * Turns a point-reading menu into a display snapshot of sections and flat rows. buildSnapshot
 * first rebuilds the raw menu into a deduplicated, cycle-free tree with normalizedRootMenus. It
 * then picks sidebar mode, where every root is a directory with children, or plain section mode,
 * and fills each section through rowFrom and one of the row flatteners. Visibility depends on
 * collapsedKeys, which are matched against the stableId strings built by pointIdentityKey.
 * Depending on version and flags, chapter subtrees are either listed row by row or folded into
 * synthetic "章节数据" rows with negative ids.
 */
package com.lorlavio.classroom.refactor.entity

import com.lorlavio.classroom.data.PointReadData
import com.lorlavio.classroom.data.PointReadingMenu
import kotlin.math.abs

object BookDetailNewPointMapper {

    /**
     * chapterPayloads is handed to the snapshot unchanged. The four flags only affect plain
     * section mode, because buildFirstCategorySection never reads them.
     */
    fun buildSnapshot(
        menu: PointReadingMenu?,
        businessType: String,
        collapsedKeys: Set<String>,
        chapterPayloads: Map<Int, BookDetailNewPointChapterPayload>,
        aggregatesV1Sections: Boolean = false,
        aggregateThreeLayerSections: Boolean = true,
        usesSidebarSections: Boolean = true,
        enableV1MixedDirectoryRows: Boolean = true
    ): BookDetailNewPointSnapshot {
        // The match is a case-sensitive substring test, so any businessType containing "V2" gives
        // V2 and everything else gives V1.
        val version = versionOf(businessType)
        val roots = normalizedRootMenus(menu?.menuList.orEmpty())
        // The isNotEmpty guard is needed because all() is true on an empty list. A single chapter
        // root, or a directory root without children, switches the whole snapshot to plain
        // sections.
        val hasSidebar = usesSidebarSections && roots.isNotEmpty() && roots.all {
            isDirectory(it) && it.children.orEmpty().isNotEmpty()
        }

        val sections = if (hasSidebar) {
            roots.mapIndexedNotNull { index, root ->
                buildFirstCategorySection(
                    root = root,
                    siblingIndex = index,
                    collapsedKeys = collapsedKeys
                )
            }
        } else {
            // siblingIndex is the position in the normalized root list and becomes part of each
            // section's identity key.
            roots.mapIndexedNotNull { index, node ->
                buildSection(
                    node = node,
                    sidebarId = null,
                    collapsedKeys = collapsedKeys,
                    parentIdentityKey = null,
                    siblingIndex = index,
                    version = version,
                    aggregatesV1Sections = aggregatesV1Sections,
                    aggregateThreeLayerSections = aggregateThreeLayerSections,
                    enableV1MixedDirectoryRows = enableV1MixedDirectoryRows
                )
            }
        }

        return BookDetailNewPointSnapshot(
            version = version,
            showSidebar = hasSidebar,
            sidebarItems = if (hasSidebar) {
                // Roots with a null id are skipped here and also by buildFirstCategorySection, and
                // hasSidebar has already required every root to be a directory, so sidebar items
                // and sections line up one to one.
                roots.mapNotNull { item ->
                    item.id?.let { BookDetailNewPointSidebarItem(it, item.name.orEmpty()) }
                }
            } else {
                emptyList()
            },
            sections = sections,
            chapterPayloads = chapterPayloads
        )
    }

    /**
     * 侧边栏模式：首层目录作为分区标题，其子节点展开为树形行。
     */
    private fun buildFirstCategorySection(
        root: PointReadData,
        siblingIndex: Int,
        collapsedKeys: Set<String>
    ): BookDetailNewPointSection? {
        val sidebarId = root.id ?: return null
        val identityKey = pointIdentityKey(root, 0, siblingIndex, null)
        // The header is built with an empty collapsed set and then forced to expanded with
        // hasChildren false, so a sidebar header can never be collapsed.
        val header = rowFrom(root, sidebarId, 0, emptySet(), identityKey) ?: return null
        val headerRow = header.copy(
            hasChildren = false,
            expanded = true
        )
        // Children start at level 1 and take the header's identity key as their prefix, so their
        // collapse keys nest under it.
        val visibleRows = visibleRows(root.children.orEmpty(), sidebarId, 1, collapsedKeys, identityKey)
        val ancestorMenuIds = emptyList<Int>()
        // Only visible chapter rows count, so chapters under a collapsed sub-directory are left
        // out of chapterMenuIds. A row with no source ids falls back to its own menuId.
        val chapterMenuIds = visibleRows.filter { it.type == BookDetailNewPointRowType.CHAPTER }.flatMap { row ->
            row.chapterSourceMenuIds.ifEmpty { listOf(row.menuId) }
        }
        return BookDetailNewPointSection(
            id = sidebarId,
            sidebarId = sidebarId,
            headerRow = headerRow,
            rows = visibleRows,
            chapterSourceMenuIds = ancestorMenuIds,
            chapterMenuIds = chapterMenuIds
        )
    }

    /**
     * 按 id 去重展开全部节点，再依 parentId 重建树，并按 sortNum、首次出现顺序、id 稳定排序。
     */
    private fun normalizedRootMenus(nodes: List<PointReadData>): List<PointReadData> {
        // collect walks the input depth-first in sortedMenus order. The first node seen for an id
        // wins and is stored with its children stripped. firstIndex records that pre-order
        // position and is used later as a tie-breaker.
        if (nodes.isEmpty()) return emptyList()
        val byId = LinkedHashMap<Int, PointReadData>()
        val firstIndex = LinkedHashMap<Int, Int>()
        var counter = 0

        fun collect(list: List<PointReadData>) {
            sortedMenus(list).forEach { node ->
                val id = node.id ?: return@forEach
                if (!byId.containsKey(id)) {
                    byId[id] = node.copy(children = emptyList())
                    firstIndex[id] = counter++
                }
                collect(node.children.orEmpty())
            }
        }
        collect(nodes)
        // If no node carried an id, there is nothing to rebuild, so the raw list is routed through
        // rootMenus instead.
        if (byId.isEmpty()) return rootMenus(nodes)

        val childrenByParent = LinkedHashMap<Int, MutableList<PointReadData>>()
        byId.values.forEach { node ->
            val parentId = node.parentId
            // A parent link counts only if it is positive, is not the node's own id, and points to
            // a collected node. The root filter below uses the exact inverse of this test.
            if (parentId != null && parentId > 0 && node.id != parentId && byId.containsKey(parentId)) {
                childrenByParent.getOrPut(parentId) { mutableListOf() }.add(node)
            }
        }

        val topLevelInputIds = sortedMenus(nodes).mapNotNull { it.id }.toSet()
        // Without any parent links, roots are the ids given at the top level of the input.
        // childrenByParent is then empty, so rebuild gives those roots no children.
        val roots = if (childrenByParent.isNotEmpty()) {
            byId.values
                .filter { node ->
                    val parentId = node.parentId ?: 0
                    parentId <= 0 || node.id == parentId || !byId.containsKey(parentId)
                }
        } else {
            byId.values.filter { it.id in topLevelInputIds }
        }
            .sortedWith(
                compareBy<PointReadData> { it.sortNum ?: Int.MAX_VALUE }
                    .thenBy { node -> node.id?.let(firstIndex::get) ?: Int.MAX_VALUE }
                    .thenBy { it.id ?: Int.MAX_VALUE }
            )

        // path holds the ids on the current branch. A node met again on its own branch is returned
        // without children, so a parent cycle ends instead of recursing forever.
        fun rebuild(node: PointReadData, path: Set<Int>): PointReadData {
            val id = node.id
            // 已在当前路径上出现过的节点不再展开，避免环
            if (id != null && id in path) return node.copy(children = emptyList())
            val nextPath = if (id == null) path else path + id
            val children = id
                ?.let { childrenByParent[it] }
                .orEmpty()
                .sortedWith(
                    compareBy<PointReadData> { it.sortNum ?: Int.MAX_VALUE }
                        .thenBy { child -> child.id?.let(firstIndex::get) ?: Int.MAX_VALUE }
                        .thenBy { it.id ?: Int.MAX_VALUE }
                )
                .map { rebuild(it, nextPath) }
            return node.copy(children = children)
        }

        val normalized = roots.map { rebuild(it, emptySet()) }
        // If every node was filtered out as a non-root, the raw input goes through rootMenus
        // instead.
        return normalized.ifEmpty { rootMenus(nodes) }
    }

    private fun buildSection(
        node: PointReadData,
        sidebarId: Int?,
        collapsedKeys: Set<String>,
        parentIdentityKey: String?,
        siblingIndex: Int,
        version: BookDetailNewPointVersion,
        aggregatesV1Sections: Boolean,
        aggregateThreeLayerSections: Boolean,
        enableV1MixedDirectoryRows: Boolean
    ): BookDetailNewPointSection? {
        val identityKey = pointIdentityKey(node, 0, siblingIndex, parentIdentityKey)
        val header = rowFrom(node, sidebarId, 0, collapsedKeys, identityKey) ?: return null
        // Mixed rows apply only to a V1 directory header in plain mode with V1 aggregation off and
        // the mixed flag on. With the default flags, every V1 directory section therefore uses
        // v1MixedVisibleRows.
        val mixedRowsEnabled = version == BookDetailNewPointVersion.V1 &&
            !showSidebarForSection(sidebarId) &&
            !aggregatesV1Sections &&
            enableV1MixedDirectoryRows &&
            header.type == BookDetailNewPointRowType.DIRECTORY
        // Example: a V2 directory shaped Dir > Dir > Chapter aggregates when
        // aggregateThreeLayerSections is true. Dir > Chapter does not, because plain mode requires
        // chapter depth 2.
        val shouldAggregate = header.type == BookDetailNewPointRowType.DIRECTORY &&
            !mixedRowsEnabled &&
            (
                (aggregateThreeLayerSections && shouldAggregateThreeLayerSection(node, sidebarId)) ||
                    (version == BookDetailNewPointVersion.V1 && aggregatesV1Sections)
                )

        // aggregateIds can be empty even when aggregating, if no chapter has a positive id. In
        // that case chapterMenuIds falls back to collectChapterMenuIds, which picks up the
        // aggregate row's menuId, the header id.
        val aggregateIds = if (shouldAggregate) collectDescendantChapterMenuIds(node) else emptyList()
        val rows = when {
            // The single aggregate row is built without source ids, so its suffix is plain
            // "aggregate" and the section carries the chapter ids instead. A collapsed aggregated
            // section has no rows but still reports its chapter ids.
            shouldAggregate -> if (header.expanded) listOf(aggregateRowFrom(header)) else emptyList()
            header.type == BookDetailNewPointRowType.DIRECTORY && header.expanded ->
                if (mixedRowsEnabled) {
                    v1MixedVisibleRows(
                        parent = node,
                        sidebarId = sidebarId,
                        level = 1,
                        collapsedKeys = collapsedKeys,
                        parentIdentityKey = header.stableId
                    )
                } else {
                    visibleRows(
                        node.children.orEmpty(),
                        sidebarId,
                        1,
                        collapsedKeys,
                        header.stableId
                    )
                }
            else -> emptyList()
        }
        val chapterMenuIds = when {
            aggregateIds.isNotEmpty() -> aggregateIds
            // In mixed mode every descendant chapter is collected whatever the collapse state,
            // unlike the plain path, which only sees visible rows.
            mixedRowsEnabled -> collectDescendantChapterMenuIds(node)
            else -> collectChapterMenuIds(header, rows)
        }
        return BookDetailNewPointSection(
            id = header.id,
            sidebarId = sidebarId,
            headerRow = header,
            rows = rows,
            chapterSourceMenuIds = aggregateIds,
            chapterMenuIds = chapterMenuIds
        )
    }

    private fun shouldAggregateThreeLayerSection(node: PointReadData, sidebarId: Int?): Boolean {
        if (!isDirectory(node)) return false
        // Direct children are depth 1. A sidebar section needs a chapter at depth 1 or deeper,
        // while a plain section needs depth 2 or deeper.
        val requiredChapterDepth = if (showSidebarForSection(sidebarId)) 1 else 2
        return hasChapterAtDepth(node, requiredChapterDepth)
    }

    private fun hasChapterAtDepth(node: PointReadData, minimumDepth: Int): Boolean {
        fun visit(current: PointReadData, depth: Int): Boolean {
            // A chapter ends its branch without checking its own children. Nodes of any other type
            // are still descended into.
            if (isChapter(current)) return depth >= minimumDepth
            return sortedMenus(current.children.orEmpty()).any { visit(it, depth + 1) }
        }
        return sortedMenus(node.children.orEmpty()).any { visit(it, 1) }
    }

    private fun showSidebarForSection(sidebarId: Int?): Boolean {
        return sidebarId != null
    }

    private fun aggregateRowFrom(
        header: BookDetailNewPointRow,
        sourceMenuIds: List<Int> = emptyList(),
        parentStableId: String = header.stableId
    ): BookDetailNewPointRow {
        val suffix = if (sourceMenuIds.isEmpty()) {
            "aggregate"
        } else {
            "aggregate:${sourceMenuIds.joinToString(",")}"
        }
        // Worked id: header id 42 gives -(42 + 10000) = -10042, a negative id kept apart from
        // positive menu ids.
        return BookDetailNewPointRow(
            stableId = "$parentStableId>$suffix",
            id = -(abs(header.id) + 10_000),
            menuId = header.menuId,
            parentMenuId = header.parentMenuId,
            sidebarId = header.sidebarId,
            title = "章节数据",
            level = header.level + 1,
            type = BookDetailNewPointRowType.CHAPTER,
            hasChildren = false,
            expanded = false,
            locked = header.locked,
            chapterIndex = null,
            chapterSourceMenuIds = sourceMenuIds
        )
    }

    /** 由节点生成一条聚合的「章节数据」行，代表 sourceMenuIds 中的章节 */
    private fun aggregateRowFromNode(
        node: PointReadData,
        sidebarId: Int?,
        level: Int,
        parentStableId: String,
        sourceMenuIds: List<Int>
    ): BookDetailNewPointRow? {
        // With no node id, the first source chapter id becomes the row's id and menuId.
        val id = node.id ?: sourceMenuIds.firstOrNull() ?: return null
        val suffix = if (sourceMenuIds.isEmpty()) {
            "aggregate"
        } else {
            "aggregate:${sourceMenuIds.joinToString(",")}"
        }
        return BookDetailNewPointRow(
            stableId = "$parentStableId>$suffix",
            id = -(abs(id) + 10_000),
            menuId = id,
            parentMenuId = node.parentId,
            sidebarId = sidebarId,
            title = "章节数据",
            level = level,
            type = BookDetailNewPointRowType.CHAPTER,
            hasChildren = false,
            expanded = false,
            locked = node.isLock == true,
            chapterIndex = null,
            chapterSourceMenuIds = sourceMenuIds
        )
    }

    /** V1 目录占位：该目录下无章节节点 */
    private fun emptyRowFromNode(
        node: PointReadData,
        sidebarId: Int?,
        level: Int,
        parentStableId: String
    ): BookDetailNewPointRow? {
        val id = node.id ?: return null
        // Worked id: node 7 gives -(7 + 1) = -8. The blank title and the ">empty" suffix mark a
        // directory without chapters.
        return BookDetailNewPointRow(
            stableId = "$parentStableId>empty",
            id = -(abs(id) + 1),
            menuId = id,
            parentMenuId = node.parentId,
            sidebarId = sidebarId,
            title = "",
            level = level,
            type = BookDetailNewPointRowType.CHAPTER,
            hasChildren = false,
            expanded = false,
            locked = node.isLock == true,
            chapterIndex = null
        )
    }

    private fun visibleRows(
        nodes: List<PointReadData>,
        sidebarId: Int?,
        level: Int,
        collapsedKeys: Set<String>,
        parentIdentityKey: String?
    ): List<BookDetailNewPointRow> {
        val result = ArrayList<BookDetailNewPointRow>()
        // Rows come out in pre-order. The index counts every sorted sibling, including ones
        // rowFrom rejects, so identity keys can skip numbers. A rejected node drops its whole
        // subtree.
        sortedMenus(nodes).forEachIndexed { index, node ->
            val identityKey = pointIdentityKey(node, level, index, parentIdentityKey)
            rowFrom(node, sidebarId, level, collapsedKeys, identityKey)?.let { row ->
                result += row
                // Only expanded directories are descended into. Any children of a chapter are
                // never shown.
                if (row.type == BookDetailNewPointRowType.DIRECTORY && row.expanded) {
                    result += visibleRows(
                        node.children.orEmpty(),
                        sidebarId,
                        level + 1,
                        collapsedKeys,
                        row.stableId
                    )
                }
            }
        }
        return result
    }

    /**
     * V1：连续的子章节合并为一条「章节数据」；其余子目录各占一行，展开时附带其全部后代章节的聚合行（无章节时为占位行）。
     */
    private fun v1MixedVisibleRows(
        parent: PointReadData,
        sidebarId: Int?,
        level: Int,
        collapsedKeys: Set<String>,
        parentIdentityKey: String
    ): List<BookDetailNewPointRow> {
        val result = ArrayList<BookDetailNewPointRow>()
        // This holds the current run of consecutive chapter siblings until a non-chapter sibling
        // or the end of the list closes it.
        val pendingChapters = mutableListOf<PointReadData>()

        fun flushPendingChapters() {
            // Only positive chapter ids count, and a run with none produces no row. Each run's
            // stableId includes its ids, for example "parent>aggregate:3,4", so two runs under one
            // parent get different keys.
            val sourceIds = pendingChapters.mapNotNull { child -> child.id?.takeIf { it > 0 } }
            if (sourceIds.isNotEmpty()) {
                val anchor = pendingChapters.firstOrNull() ?: parent
                aggregateRowFromNode(
                    anchor,
                    sidebarId,
                    level,
                    parentIdentityKey,
                    sourceIds
                )?.let(result::add)
            }
            pendingChapters.clear()
        }

        // Example: children [C1, C2, D, C3] give an aggregate for C1 and C2, the row for D, then
        // an aggregate for C3.
        sortedMenus(parent.children.orEmpty()).forEachIndexed { index, child ->
            if (isChapter(child)) {
                pendingChapters += child
                return@forEachIndexed
            }
            // The run is flushed before rowFrom is called, so a sibling of unknown type still
            // splits a chapter run even though it produces no row of its own.
            flushPendingChapters()
            val identityKey = pointIdentityKey(child, level, index, parentIdentityKey)
            rowFrom(child, sidebarId, level, collapsedKeys, identityKey)?.let { row ->
                result += row
                if (row.type == BookDetailNewPointRowType.DIRECTORY && row.expanded) {
                    // An expanded sub-directory shows one aggregate row covering all of its
                    // descendant chapters, or a placeholder row if it has none. It is never
                    // expanded further.
                    val descendantIds = collectDescendantChapterMenuIds(child)
                    if (descendantIds.isNotEmpty()) {
                        aggregateRowFromNode(
                            child,
                            sidebarId,
                            level + 1,
                            row.stableId,
                            descendantIds
                        )?.let(result::add)
                    } else {
                        emptyRowFromNode(child, sidebarId, level + 1, row.stableId)?.let(result::add)
                    }
                }
            }
        }
        flushPendingChapters()
        return result
    }

    private fun rowFrom(
        node: PointReadData,
        sidebarId: Int?,
        level: Int,
        collapsedKeys: Set<String>,
        identityKey: String
    ): BookDetailNewPointRow? {
        val id = node.id ?: return null
        // Only type 1 and type 2 make rows. Any other type returns null and is dropped by every
        // caller.
        val type = when {
            isDirectory(node) -> BookDetailNewPointRowType.DIRECTORY
            isChapter(node) -> BookDetailNewPointRowType.CHAPTER
            else -> return null
        }
        return BookDetailNewPointRow(
            stableId = identityKey,
            id = id,
            menuId = id,
            parentMenuId = node.parentId,
            sidebarId = sidebarId,
            title = node.name.orEmpty(),
            level = level,
            type = type,
            hasChildren = !node.children.isNullOrEmpty(),
            expanded = type == BookDetailNewPointRowType.DIRECTORY &&
                identityKey !in collapsedKeys,
            locked = node.isLock == true,
            chapterIndex = node.chapterIndex
        )
    }

    private fun collectChapterMenuIds(
        header: BookDetailNewPointRow,
        rows: List<BookDetailNewPointRow>
    ): List<Int> {
        // The set drops repeated menuIds but keeps the order in which they first appear.
        val result = LinkedHashSet<Int>()
        if (header.type == BookDetailNewPointRowType.CHAPTER) result += header.menuId
        rows.forEach { row ->
            if (row.type == BookDetailNewPointRowType.CHAPTER) result += row.menuId
        }
        return result.toList()
    }

    /** 收集目录下全部章节的 menuId（仅正数 id） */
    private fun collectDescendantChapterMenuIds(node: PointReadData): List<Int> {
        val result = LinkedHashSet<Int>()

        fun visit(current: PointReadData) {
            if (isChapter(current)) {
                // Non-positive chapter ids are skipped, and the walk does not go below a chapter.
                current.id?.takeIf { it > 0 }?.let(result::add)
                return
            }
            sortedMenus(current.children.orEmpty()).forEach(::visit)
        }

        sortedMenus(node.children.orEmpty()).forEach(::visit)
        return result.toList()
    }

    private fun rootMenus(nodes: List<PointReadData>): List<PointReadData> {
        val sorted = sortedMenus(nodes)
        // A null level or null parentId is read as 0, so such nodes count as roots. If nothing
        // qualifies, the whole sorted list is returned.
        val explicitRoots = sorted.filter { (it.level ?: 0) <= 1 || (it.parentId ?: 0) <= 0 }
        return explicitRoots.ifEmpty { sorted }
    }

    /**
     * Null sortNum and null id sort last, and the name breaks any remaining tie.
     */
    private fun sortedMenus(nodes: List<PointReadData>): List<PointReadData> =
        nodes.sortedWith(
            compareBy<PointReadData> { it.sortNum ?: Int.MAX_VALUE }
                .thenBy { it.id ?: Int.MAX_VALUE }
                .thenBy { it.name.orEmpty() }
        )

    private fun pointIdentityKey(
        node: PointReadData,
        level: Int,
        siblingIndex: Int,
        parentIdentityKey: String?
    ): String {
        // Example: a type 1 node with id 5, parent 0, level 0, sort 2, name "A" at index 0 gives
        // "type:1|id:5|parent:0|level:0|sort:2|title:A|index:0". Renaming or resorting changes the
        // key, which drops any stored collapse state for that node.
        val ownIdentity = "type:${node.type ?: -1}|id:${node.id ?: -1}|parent:${node.parentId ?: -1}" +
            "|level:$level|sort:${node.sortNum ?: -1}|title:${node.name.orEmpty()}|index:$siblingIndex"
        // A child's key is its parent's key, then ">", then its own part, so collapse state is
        // tied to the full path from the root.
        return if (parentIdentityKey.isNullOrEmpty()) ownIdentity else "$parentIdentityKey>$ownIdentity"
    }

    private fun isDirectory(node: PointReadData): Boolean = node.type == 1

    private fun isChapter(node: PointReadData): Boolean = node.type == 2

    private fun versionOf(businessType: String): BookDetailNewPointVersion =
        if (businessType.contains("V2")) BookDetailNewPointVersion.V2 else BookDetailNewPointVersion.V1
}
