/*
 * Feeds a RecyclerView with the rows of one point: directory rows, chapter rows, an empty-state
 * row and group footer rows, each mapped to its own view type and ViewHolder. The rows live in one
 * mutable list. replaceAll swaps the whole list, while updateItems and updateChapterItems patch it
 * in place by stableId; chapter patches travel as a payload that only swaps the holder's
 * remembered item. At bind time the adapter inspects neighbouring rows to find card edges from
 * each row's group style, to check whether a card holds an expanded parent, and to see whether a
 * first-category title sits directly above or below; it passes these flags to the holders. Both
 * row holders branch on the display mode and on the row's level and sidebarId to choose
 * backgrounds, paddings, text styles, arrows and lock icons. A shared companion holds the style
 * tests, padding formulas and last-study badge placement.
 */
package com.lorlavio.classroom.refactor.ui.fragment.newbook

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.databinding.ItemBookDetailNewPointChapterBinding
import com.lorlavio.classroom.databinding.ItemBookDetailNewPointDirectoryBinding
import com.lorlavio.classroom.databinding.ItemBookDetailNewPointGroupFooterBinding
import com.lorlavio.classroom.refactor.entity.BookDetailNewPointRowType
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewUiItem
import com.lorlavio.classroom.utils.getDp

/**
 * 章节明细页当前点位内容列表适配器。
 *
 * 同一个点位内的目录行/资源行我们不给每个 item 单独画圆角，而是先通过 `style` 判断它在成组内容块里
 * 的位置，再交给 xml 背景决定上下圆角。这样整组看起来仍然是一个卡片。
 *
 * 这里额外处理两类“层级缩进”：
 * 1. 章节列表里的目录与资源行，按 `level` 向右扩大内容起始位。
 * 2. `DRAWER_COMPACT` 列表：根级目录作为标题行，其余项按层级缩进。
 */
class BookDetailNewPointContentAdapter(
    private val displayMode: BookDetailNewPointDisplayMode = BookDetailNewPointDisplayMode.FULL,
    private val onDirectoryClick: (BookDetailNewUiItem.Directory) -> Unit,
    private val onChapterClick: (BookDetailNewUiItem.PointReadingEntry) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing rows indexed by adapter position. The neighbour and card lookups read it directly
     * during binding, so every change must be followed by a notify call, as the public mutators
     * below do.
     */
    private val items = mutableListOf<BookDetailNewPointListItem>()

    init {
        // Lets RecyclerView keep holders matched to rows across full refreshes, using getItemId,
        // which is derived from each row's stableId string.
        setHasStableIds(true)
    }

    /**
     * 当前点位内容列表快照。
     */
    fun getCurrentList(): List<BookDetailNewPointListItem> = items

    /**
     * 整表替换当前点位内容列表。
     */
    fun replaceAll(newItems: List<BookDetailNewPointListItem>) {
        // Clearing and appending keeps the same list instance, so a reference obtained from
        // getCurrentList reflects the new rows afterwards.
        items.clear()
        items += newItems
        // Full data-set change: every visible row is rebound and its card and neighbour flags are
        // recomputed. Stable ids let RecyclerView reuse holders whose ids survive.
        notifyDataSetChanged()
    }

    /**
     * 增量刷新章节行，仅以 payload 通知对应 ViewHolder 更新当前 item。
     */
    fun updateChapterItems(changedItems: Map<String, BookDetailNewPointListItem.Chapter>) {
        // An empty map returns at once, with no scan and no notifications.
        if (changedItems.isEmpty()) return
        // Scans every position. A stableId present in the map but absent from the list is ignored,
        // and non-chapter rows are skipped even if their stableId is in the map.
        items.forEachIndexed { index, item ->
            if (item !is BookDetailNewPointListItem.Chapter) return@forEachIndexed
            val changedItem = changedItems[item.stableId] ?: return@forEachIndexed
            // Writes the replacement at the same index, so the item count and every other position
            // stay unchanged. If the replacement carries a different stableId, getItemId for this
            // position changes too.
            items[index] = changedItem
            // The payload routes to the three-argument onBindViewHolder, which only swaps the
            // holder's remembered item for click handling and leaves all drawn views as they were.
            notifyItemChanged(index, CHAPTER_PAYLOAD)
        }
    }

    /**
     * 增量刷新目录或章节行对应的 ViewHolder。
     */
    fun updateItems(changedItems: Map<String, BookDetailNewPointListItem>) {
        // An empty map returns at once, with no scan and no notifications.
        if (changedItems.isEmpty()) return
        // Unlike updateChapterItems, this has no type filter: any row kind whose stableId is in
        // the map is replaced, even by a row of another kind.
        items.forEachIndexed { index, item ->
            val changedItem = changedItems[item.stableId] ?: return@forEachIndexed
            items[index] = changedItem
            // No payload is sent, so the position gets a full bind, and getItemViewType is asked
            // again for the new row.
            notifyItemChanged(index)
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Widens the Int hash of the stableId string to Long, so equal stableIds always give equal
     * ids, and all ids stay within Int range.
     */
    override fun getItemId(position: Int): Long = items[position].stableId.hashCode().toLong()

    override fun getItemViewType(position: Int): Int {
        // Exhaustive when over the four row kinds. A new kind needs a view type here and a
        // matching branch in onCreateViewHolder.
        return when (items[position]) {
            is BookDetailNewPointListItem.Directory -> VIEW_TYPE_DIRECTORY
            is BookDetailNewPointListItem.Chapter -> VIEW_TYPE_CHAPTER
            is BookDetailNewPointListItem.EmptyState -> VIEW_TYPE_EMPTY_STATE
            is BookDetailNewPointListItem.Footer -> VIEW_TYPE_FOOTER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // VIEW_TYPE_CHAPTER is handled by the final else branch, so any view type not listed above
        // also produces a chapter holder.
        return when (viewType) {
            // Directory and chapter holders both receive the display mode at creation; it is fixed
            // for the adapter's lifetime.
            VIEW_TYPE_DIRECTORY -> DirectoryVH(
                ItemBookDetailNewPointDirectoryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                displayMode
            )

            // The empty state has no binding class and no bind step; its layout is inflated and
            // shown as is.
            VIEW_TYPE_EMPTY_STATE -> EmptyStateVH(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_book_detail_new_point_empty_state, parent, false)
            )

            // Footer rows close a card; FooterVH only sets their height.
            VIEW_TYPE_FOOTER -> FooterVH(
                ItemBookDetailNewPointGroupFooterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> ChapterVH(
                ItemBookDetailNewPointChapterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                displayMode,
                onChapterClick
            )
        }
    }

    /**
     * Full bind path. It is also reached through the payload overload when no chapter payload
     * applies.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on onCreateViewHolder having built the holder from getItemViewType for
        // this same row. The neighbour and card flags are recomputed from the current list on
        // every bind.
        when (val item = items[position]) {
            is BookDetailNewPointListItem.Directory -> (holder as DirectoryVH).bind(
                item = item,
                previousIsFirstCategoryTitle = previousItemIsFirstCategoryTitle(position),
                nextIsFirstCategoryTitle = nextItemIsFirstCategoryTitle(position),
                hasExpandedSubcategoryCard = cardHasExpandedSubcategory(position),
                onClick = onDirectoryClick
            )

            is BookDetailNewPointListItem.Chapter -> (holder as ChapterVH).bind(
                item = item,
                previousIsFirstCategoryTitle = previousItemIsFirstCategoryTitle(position),
                nextIsFirstCategoryTitle = nextItemIsFirstCategoryTitle(position),
                hasExpandedSubcategoryCard = cardHasExpandedSubcategory(position)
            )

            is BookDetailNewPointListItem.EmptyState -> Unit

            is BookDetailNewPointListItem.Footer -> (holder as FooterVH).bind(item)
        }
    }

    /**
     * Partial bind path used by notifyItemChanged calls that carry a payload.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Uses contains rather than equality, so if the chapter payload was merged with other
        // payloads, this shortcut still runs and the full bind is skipped.
        if (payloads.contains(CHAPTER_PAYLOAD) && holder is ChapterVH) {
            // If the row at this position is no longer a chapter, nothing is bound.
            val chapter = items[position] as? BookDetailNewPointListItem.Chapter ?: return
            // Only the click target changes; the views keep what the last full bind drew.
            holder.bindPayloadOnly(chapter)
            return
        }
        // The base implementation ignores payloads and calls the two-argument onBindViewHolder, so
        // every other change gets a full bind.
        super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * 判断当前项所在卡片内是否有已展开的带子项目录。
     */
    private fun cardHasExpandedSubcategory(position: Int): Boolean {
        // Only directory and chapter rows belong to cards. Footers, empty states and out-of-range
        // positions return false.
        val current = items.getOrNull(position)
        if (current !is BookDetailNewPointListItem.Directory && current !is BookDetailNewPointListItem.Chapter) {
            return false
        }

        // Walks up to the nearest TOP or SINGLE row and down to the nearest BOTTOM or SINGLE row.
        // Example: with styles TOP, MIDDLE, BOTTOM at positions 3 to 5, position 4 gives cardStart
        // 3 and cardEnd 5.
        val cardStart = findCardStart(position)
        val cardEnd = findCardEnd(position)
        if (cardStart > cardEnd) {
            return false
        }

        // One expanded directory with children anywhere in the card is enough. The rows at the
        // card's top and bottom edges then receive the extra vertical inset in their holders.
        for (index in cardStart..cardEnd) {
            val directory = items.getOrNull(index) as? BookDetailNewPointListItem.Directory ?: continue
            if (directory.row.hasChildren && directory.row.expanded) {
                return true
            }
        }
        return false
    }

    /** 找到当前点位卡片组在给定项上方的起始索引。 */
    private fun findCardStart(position: Int): Int {
        // Scans upward starting at position itself. Rows that are not directories or chapters give
        // a null style, which never starts a card, so the scan steps over them.
        for (index in position downTo 0) {
            val style = when (val item = items.getOrNull(index)) {
                is BookDetailNewPointListItem.Directory -> item.style
                is BookDetailNewPointListItem.Chapter -> item.style
                else -> null
            }
            // The first TOP or SINGLE row found marks the card start.
            if (startsPointCard(style)) {
                return index
            }
        }
        // If no start row is found up to index 0, the card is treated as beginning at position.
        return position
    }

    /** 找到当前点位卡片组在给定项下方的结束索引。 */
    private fun findCardEnd(position: Int): Int {
        // Scans downward starting at position itself. Non-row items give a null style and never
        // end a card.
        for (index in position until items.size) {
            val style = when (val item = items.getOrNull(index)) {
                is BookDetailNewPointListItem.Directory -> item.style
                is BookDetailNewPointListItem.Chapter -> item.style
                else -> null
            }
            // The first BOTTOM or SINGLE row found marks the card end.
            if (endsPointCard(style)) {
                return index
            }
        }
        // If no end row is found before the list ends, the card is treated as ending at position.
        return position
    }

    /** 上一个 item 是否为一级分类标题。 */
    private fun previousItemIsFirstCategoryTitle(position: Int): Boolean {
        // getOrNull makes position 0 read as "no title above" instead of throwing.
        return isFirstCategoryTitleItem(items.getOrNull(position - 1))
    }

    /** 下一个 item 是否为一级分类标题。 */
    private fun nextItemIsFirstCategoryTitle(position: Int): Boolean {
        // getOrNull makes the last position read as "no title below".
        return isFirstCategoryTitleItem(items.getOrNull(position + 1))
    }

    /**
     * Binds directory rows in both display modes. Every view property is set on each bind because
     * holders are reused across rows of different levels and modes.
     */
    private class DirectoryVH(
        private val binding: ItemBookDetailNewPointDirectoryBinding,
        private val displayMode: BookDetailNewPointDisplayMode
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * 按显示模式与目录层级绑定目录行的背景、图标、缩进和箭头。
         */
        fun bind(
            item: BookDetailNewPointListItem.Directory,
            previousIsFirstCategoryTitle: Boolean,
            nextIsFirstCategoryTitle: Boolean,
            hasExpandedSubcategoryCard: Boolean,
            onClick: (BookDetailNewUiItem.Directory) -> Unit
        ) {
            // In drawer-compact mode every isSidebar and isFull flag below is false, so only
            // isRootLevel and the locked state steer the layout there.
            val isDrawerCompact = displayMode == BookDetailNewPointDisplayMode.DRAWER_COMPACT
            val isRootLevel = item.row.level == 0
            // A sidebar root is a level-0 row that is its own sidebar entry, meaning sidebarId
            // equals id. isFirstCategoryTitleItem applies the same test to neighbours.
            val isSidebarRootLevel =
                !isDrawerCompact && item.row.level == 0 && item.row.sidebarId == item.row.id
            // Any other row with a sidebarId counts as a sidebar child whatever its level,
            // including a level-0 row whose sidebarId points elsewhere.
            val isSidebarChildLevel = !isDrawerCompact &&
                    item.row.sidebarId != null &&
                    !isSidebarRootLevel
            val isSidebarFirstChildLevel = isSidebarChildLevel && item.row.level == 1
            // Without a sidebar, rows below level 0 that have children are nested parents; they
            // get the right arrow and the lighter title further down.
            val isFullNestedLevelParent = !isDrawerCompact &&
                    item.row.sidebarId == null &&
                    item.row.level > 0 &&
                    item.row.hasChildren
            val isFullRootLevel = !isDrawerCompact &&
                    !isSidebarRootLevel &&
                    item.row.sidebarId == null &&
                    item.row.level == 0
            // A no-sidebar row below level 0 that has children is both a nested parent and a full
            // child; the ordering of the when blocks below decides which style applies.
            val isFullChildLevel = !isDrawerCompact &&
                    item.row.sidebarId == null &&
                    item.row.level != 0
            val showLock = item.row.locked
            // Drawer root rows get their own drawable; other drawer rows and sidebar roots are
            // transparent. Every other row takes the card segment drawable for its group style,
            // which draws that row's share of the rounded card.
            binding.container.background = if (isDrawerCompact && isRootLevel) {
                // 弹窗根级目录使用专用背景。
                ContextCompat.getDrawable(binding.root.context, R.drawable.bg_book_detail_new_point_drawer_root)
            } else if (isDrawerCompact) {
                ContextCompat.getDrawable(binding.root.context, android.R.color.transparent)
            } else if (isSidebarRootLevel) {
                ContextCompat.getDrawable(binding.root.context, android.R.color.transparent)
            } else {
                ContextCompat.getDrawable(binding.root.context, backgroundRes(item.style))
            }
            binding.tvTitle.text = item.row.title
            // In drawer mode locked rows use a lock as the prefix icon, and sidebar children get
            // no prefix. Every other row asks the helper for the icon of its level.
            val titleIcon = when {
                isDrawerCompact && item.row.locked -> BookDetailNewTitleIcon(
                    resId = R.drawable.book_new_lock
                )

                isSidebarChildLevel -> null
                else -> BookDetailNewTitleIconHelper.pointDirectory(item.row.level)
            }
            // True only when the helper returned the directory icon resource. Later this forces
            // the dropdown arrow ahead of all level and sidebar checks.
            val hasTitleIcon = titleIcon?.resId == R.drawable.ic_read_mulu_new
            BookDetailNewTitleIconHelper.bind(
                imageView = binding.ivPrefix,
                titleView = binding.tvTitle,
                icon = titleIcon
            )
            // A sidebar root replaces the icon with a 3x10dp rounded bar. It clears the image,
            // gives the prefix view a filled background and moves the title 5dp from it.
            if (isSidebarRootLevel) {
                binding.ivPrefix.setImageDrawable(null)
                binding.ivPrefix.background = GradientDrawable().apply {
                    setColor("#D9000000".toColorInt())
                    cornerRadius = 1.5f.getDp()
                }
                // Set after the helper's bind, so the bar shows whatever visibility the helper
                // left.
                binding.ivPrefix.visibility = View.VISIBLE
                (binding.ivPrefix.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    width = 3.getDp()
                    height = 10.getDp()
                    binding.ivPrefix.layoutParams = this
                }
                (binding.tvTitle.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    marginStart = 5.getDp()
                    binding.tvTitle.layoutParams = this
                }
            } else {
                // Removes any bar background left by a sidebar root that previously used this
                // holder.
                binding.ivPrefix.background = null
                (binding.ivPrefix.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // Example: a no-sidebar level-0 row with an icon gets a 20dp icon and an 8dp
                    // title gap. Every other row gets 18dp and no gap.
                    val prefixSizeDp = if (isFullRootLevel && titleIcon != null) 20 else 18
                    width = prefixSizeDp.getDp()
                    height = prefixSizeDp.getDp()
                    binding.ivPrefix.layoutParams = this
                }
                (binding.tvTitle.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    marginStart = if (isFullRootLevel && titleIcon != null) 8.getDp() else 0
                    binding.tvTitle.layoutParams = this
                }
            }
            renderLastStudyTag(item)

            // 锁图标固定 16dp，显示时与标题间隔 8dp。
            binding.ivLock.setImageResource(R.drawable.book_new_point_lock)
            // The lock stays hidden on sidebar roots even when the row is locked.
            binding.ivLock.visibility = if (showLock && !isSidebarRootLevel) View.VISIBLE else View.GONE
            (binding.ivLock.layoutParams as ViewGroup.MarginLayoutParams).apply {
                width = 16.getDp()
                height = 16.getDp()
                marginStart = if (showLock) 8.getDp() else 0
                binding.ivLock.layoutParams = this
            }
            // On locked sidebar children the lock shifts 14dp toward the end, into the arrow's
            // slot. The arrow is set INVISIBLE below for that case, so its space is kept.
            binding.ivLock.translationX = if (showLock && isSidebarChildLevel) 14.getDp().toFloat() else 0f

            (binding.ivArrow.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // The arrow sits 10dp after a lock only outside sidebar children and drawer mode.
                marginStart = if (showLock && !isSidebarChildLevel && !isDrawerCompact) 10.getDp() else 0
                width = 16.getDp()
                height = 16.getDp()
                binding.ivArrow.layoutParams = this
            }
            // Drawer mode: root rows are 16sp bold titles with a 12dp top margin and 14dp vertical
            // padding. Deeper rows are 14sp regular with 12dp vertical padding. All rows are inset
            // 16dp on both sides.
            if (isDrawerCompact) {
                binding.tvTitle.textSize = if (isRootLevel) 16f else 14f
                binding.tvTitle.typeface = if (isRootLevel) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                binding.tvTitle.setTextColor(
                    (if (isRootLevel) "#D9000000" else "#99000000").toColorInt()
                )
                (binding.container.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    leftMargin = 16.getDp()
                    rightMargin = 16.getDp()
                    topMargin = if (isRootLevel) 12.getDp() else 0
                    binding.container.layoutParams = this
                }
                // Start padding is 14dp for root rows and 20dp for every other level; it does not
                // grow with depth.
                val compactStart = compactDirectoryStartPadding(isRootLevel)
                binding.container.setPaddingRelative(
                    compactStart,
                    if (isRootLevel) 14.getDp() else 12.getDp(),
                    14.getDp(),
                    if (isRootLevel) 14.getDp() else 12.getDp()
                )
                // Clears any vertical shift this holder may carry from a full-mode bind.
                applyNoSidebarPointReadingContentOffset(0f)
            } else {
                // First match wins: sidebar roots and level-1 sidebar children get 12sp,
                // no-sidebar roots 16sp, and no-sidebar deeper rows 14sp. Of the remaining sidebar
                // children, level-0 parents get 12sp and the rest 15sp.
                binding.tvTitle.textSize = when {
                    isSidebarRootLevel || isSidebarFirstChildLevel -> 12f
                    isFullRootLevel -> 16f
                    !isSidebarChildLevel -> 14f
                    item.row.level == 0 && item.row.hasChildren -> 12f
                    else -> 15f
                }
                // 按目录层级决定标题字重与颜色。
                binding.tvTitle.typeface = when {
                    isSidebarRootLevel -> Typeface.create("sans-serif-medium", Typeface.NORMAL)
                    isSidebarFirstChildLevel -> Typeface.DEFAULT
                    isSidebarChildLevel -> Typeface.DEFAULT
                    isFullNestedLevelParent -> Typeface.DEFAULT
                    isFullRootLevel -> Typeface.DEFAULT_BOLD
                    isFullChildLevel -> Typeface.DEFAULT
                    else -> Typeface.DEFAULT_BOLD
                }
                // Sidebar roots, nested parents and full children each take a fixed colour; all
                // other rows fall to the default.
                val titleColor = when {
                    isSidebarRootLevel -> "#FF181818"
                    isSidebarFirstChildLevel -> "#99000000"
                    isFullNestedLevelParent -> "#99000000"
                    isFullChildLevel -> "#99000000"
                    else -> "#D9000000"
                }
                binding.tvTitle.setTextColor(titleColor.toColorInt())

                // 侧栏根级顶格，其余按所处模式与层级取起始内边距。
                val startPadding = when {
                    isSidebarRootLevel -> 0
                    isSidebarChildLevel -> sidebarModeStartPadding()
                    isFullRootLevel -> 14.getDp()
                    item.row.sidebarId == null -> 24.getDp()
                    else -> fullModeStartPadding(item.row.level)
                }
                // The extra edge inset is 8dp for sidebar children and 7dp for all other rows.
                val cardVerticalInset = if (isSidebarChildLevel) {
                    SIDEBAR_CARD_VERTICAL_INSET_DP
                } else {
                    FULL_CARD_VERTICAL_INSET_DP
                }
                // The extra padding applies only at the outer edges of a card that contains an
                // expanded parent. Example: a sidebar child at the TOP of such a card gets a top
                // padding of 12dp + 8dp = 20dp; a no-sidebar row gets 12 + 7 = 19dp.
                val adjustTopForCard =
                    hasExpandedSubcategoryCard && startsPointCard(item.style)
                val adjustBottomForCard =
                    hasExpandedSubcategoryCard && endsPointCard(item.style)
                val topPadding = when {
                    isSidebarRootLevel -> 0
                    adjustTopForCard -> 12.getDp() + cardVerticalInset.getDp()
                    else -> 12.getDp()
                }
                val bottomPadding = when {
                    isSidebarRootLevel -> 0
                    adjustBottomForCard -> 12.getDp() + cardVerticalInset.getDp()
                    else -> 12.getDp()
                }
                // Uses absolute left and right padding, unlike the relative padding set in drawer
                // mode.
                binding.container.setPadding(startPadding, topPadding, 16.getDp(), bottomPadding)
                (binding.container.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    leftMargin = 0
                    rightMargin = 0
                    // A 10dp gap opens above each sidebar card, unless the row directly above is a
                    // first-category title.
                    topMargin = if (
                        isSidebarChildLevel &&
                        startsPointCard(item.style) &&
                        !previousIsFirstCategoryTitle
                    ) {
                        10.getDp()
                    } else {
                        0
                    }
                    // Keeps whatever bottomMargin the layout or an earlier bind left. Only a
                    // sidebar root followed directly by another first-category title sets it to 0.
                    bottomMargin = if (isSidebarRootLevel && nextIsFirstCategoryTitle) 0 else bottomMargin
                    // Sidebar roots are a fixed 40dp and collapsed parents a fixed 56dp. Other
                    // rows wrap their content, with the 48dp floor set below.
                    height = when {
                        isSidebarRootLevel -> 40.getDp()
                        item.row.hasChildren && !item.row.expanded -> 56.getDp()
                        else -> ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    binding.container.layoutParams = this
                }
                binding.container.minimumHeight = when {
                    isSidebarRootLevel -> 40.getDp()
                    item.row.hasChildren && !item.row.expanded -> 56.getDp()
                    else -> 48.getDp()
                }
                // Shifts the content of a no-sidebar root row at the top of an expanded card.
                // Example: topPadding is 12 + 7 = 19dp, so the shift is 27 - 19 - 10 = -2dp,
                // moving the content up by 2dp.
                applyNoSidebarPointReadingContentOffset(
                    translationY = if (
                        item.row.sidebarId == null &&
                        isRootLevel &&
                        adjustTopForCard
                    ) {
                        (
                            27.getDp() -
                                topPadding -
                                10.getDp()
                        ).toFloat()
                    } else {
                        0f
                    }
                )
            }
            // Locked sidebar children keep an INVISIBLE arrow so that the translated lock has its
            // space. Sidebar leaves drop the arrow entirely.
            binding.ivArrow.visibility = when {
                // 侧栏根级用左侧深色竖条提示，不显示展开箭头。
                isSidebarRootLevel -> View.GONE
                showLock && isSidebarChildLevel -> View.INVISIBLE
                isSidebarChildLevel && !item.row.hasChildren -> View.GONE
                else -> View.VISIBLE
            }
            // Checked first, so rows showing the directory icon always get the dropdown arrow: 0
            // degrees when expanded, 180 when collapsed.
            if (hasTitleIcon) {
                binding.ivArrow.setImageResource(R.drawable.ic_gray_dropdown_arrow_new)
                applyDropdownArrowSize(binding.ivArrow)
                binding.ivArrow.rotation = if (item.row.expanded) 0f else 180f
            } else if (isSidebarChildLevel && item.row.hasChildren) {
                // Level-0 sidebar parents use the dropdown arrow. Deeper sidebar parents use the
                // right arrow, rotated 90 degrees when collapsed and -90 when expanded.
                if (item.row.level == 0) {
                    binding.ivArrow.setImageResource(R.drawable.ic_gray_dropdown_arrow_new)
                    applyDropdownArrowSize(binding.ivArrow)
                    binding.ivArrow.rotation = if (item.row.expanded) 0f else 180f
                } else {
                    binding.ivArrow.setImageResource(R.mipmap.ic_gray_right_arrow)
                    applyDefaultArrowSize(binding.ivArrow)
                    binding.ivArrow.rotation = if (item.row.expanded) -90f else 90f
                }
            } else if (isSidebarChildLevel) {
                // The visibility rules above already hide this arrow for sidebar leaves, as GONE
                // or as INVISIBLE when locked, so only its image and rotation are reset here.
                binding.ivArrow.setImageResource(R.mipmap.ic_gray_right_arrow)
                applyDefaultArrowSize(binding.ivArrow)
                binding.ivArrow.rotation = 0f
            } else if (isFullNestedLevelParent) {
                // 多级父标题用右箭头表示折叠态。
                binding.ivArrow.setImageResource(R.mipmap.ic_gray_right_arrow)
                applyDefaultArrowSize(binding.ivArrow)
                binding.ivArrow.rotation = if (item.row.expanded) -90f else 90f
            } else if (item.row.hasChildren) {
                // Reached by drawer rows with children at any level and by no-sidebar roots with
                // children that did not get the directory icon.
                if (item.row.level == 0) {
                    binding.ivArrow.setImageResource(R.drawable.ic_gray_dropdown_arrow_new)
                    applyDropdownArrowSize(binding.ivArrow)
                    binding.ivArrow.rotation = if (item.row.expanded) 0f else 180f
                } else {
                    binding.ivArrow.setImageResource(R.mipmap.ic_gray_right_arrow)
                    applyDefaultArrowSize(binding.ivArrow)
                    binding.ivArrow.rotation = if (item.row.expanded) -90f else 90f
                }
            } else {
                // Leaf rows point right, rotated -90 degrees when flagged expanded.
                binding.ivArrow.setImageResource(R.mipmap.ic_gray_right_arrow)
                applyDefaultArrowSize(binding.ivArrow)
                binding.ivArrow.rotation = if (item.row.expanded) -90f else 0f
            }
            // Restores full opacity in case an earlier use of this holder changed it.
            binding.ivArrow.alpha = 1f
            // Reinstalled on every bind. Sidebar roots and sidebar leaf children ignore taps;
            // every other row reports its directory item.
            binding.root.setOnClickListener {
                if (
                    !isSidebarRootLevel &&
                    (!isSidebarChildLevel || item.row.hasChildren)
                ) {
                    onClick(item.directoryItem)
                }
            }
            // Runs after visibility is settled, because it returns at once when the badge is
            // hidden.
            positionLastStudyBadge(
                root = binding.root,
                container = binding.container,
                arrow = binding.ivArrow,
                badge = binding.tvLastStudyBadge
            )
        }

        /**
         * Applies one vertical shift to all content views together, leaving the container and its
         * background in place.
         */
        private fun applyNoSidebarPointReadingContentOffset(translationY: Float) {
            binding.ivPrefix.translationY = translationY
            binding.tvTitle.translationY = translationY
            binding.ivLock.translationY = translationY
            binding.ivArrow.translationY = translationY
            binding.tvLastStudyBadge.translationY = translationY
        }

        private fun renderLastStudyTag(item: BookDetailNewPointListItem.Directory) {
            binding.tvLastStudyBadge.tag = "book_detail_new_last_study_badge"
            binding.tvLastStudyBadge.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            // Shows the badge when the row's menuId or id equals the last studied
            // pointReadingMenuId.
            binding.tvLastStudyBadge.visibility = if (matchesDrawerLastStudy(item)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Holds the empty-state layout; the adapter never binds it.
     */
    private class EmptyStateVH(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * 新点位目录与章节共用的成组卡片底部 item。
     */
    private class FooterVH(
        private val binding: ItemBookDetailNewPointGroupFooterBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * A decorated footer is 10dp tall, any other footer 0, so an undecorated footer keeps its
         * list slot but takes no space.
         */
        fun bind(item: BookDetailNewPointListItem.Footer) {
            (binding.root.layoutParams as RecyclerView.LayoutParams).apply {
                height = if (item.showDecoration) {
                    10.getDp()
                } else {
                    0
                }
                binding.root.layoutParams = this
            }
        }
    }

    /**
     * Binds chapter rows in both display modes. The row is kept in currentItem so that payload
     * refreshes can change the click target without redrawing.
     */
    private class ChapterVH(
        private val binding: ItemBookDetailNewPointChapterBinding,
        private val displayMode: BookDetailNewPointDisplayMode,
        private val onChapterClick: (BookDetailNewUiItem.PointReadingEntry) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        // 最近一次绑定（含 payload 刷新）的 item，点击时优先使用。
        private var currentItem: BookDetailNewPointListItem.Chapter? = null

        /**
         * 绑定章节行：标题、页码、锁图标与右侧箭头。
         */
        fun bind(
            item: BookDetailNewPointListItem.Chapter,
            previousIsFirstCategoryTitle: Boolean,
            nextIsFirstCategoryTitle: Boolean,
            hasExpandedSubcategoryCard: Boolean
        ) {
            // Stored first because renderLayoutForMode, cardVerticalInsetDp and
            // shouldCenterSingleNoSidebarRow read the row from currentItem, not from the
            // parameter.
            currentItem = item
            val isDrawerCompact = displayMode == BookDetailNewPointDisplayMode.DRAWER_COMPACT
            // Drawer rows are transparent. Full-mode rows take the card segment drawable that
            // matches their group style.
            binding.container.background = ContextCompat.getDrawable(
                binding.root.context,
                if (isDrawerCompact) android.R.color.transparent else backgroundRes(item.style)
            )
            // Synthetic aggregate rows and empty-placeholder rows hide the title's parent view and
            // blank its text.
            val hideTitle = isPointAggregateRow(item) || isPointEmptyPlaceholderRow(item)
            binding.tvTitle.parent.let { parent ->
                (parent as? View)?.visibility = if (hideTitle) View.GONE else View.VISIBLE
            }
            binding.tvTitle.text = if (hideTitle) "" else item.row.title
            // Must run before the lock visibility check below, which reads tvPage's visibility.
            renderPageNumber(item, hideTitle)
            // Reset to hidden here; renderLastStudyTag decides the final visibility at the end of
            // bind.
            binding.tvLastStudyBadge.visibility = View.GONE
            binding.tvLastStudyBadge.tag = "book_detail_new_last_study_badge"
            // 章节行不显示会员角标。
            binding.tvVipTag.visibility = View.GONE
            // 右侧已显示页码时不显示锁图标。
            binding.ivLock.visibility = if (
                item.pointEntry.locked &&
                binding.tvPage.visibility != View.VISIBLE
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.ivLock.setImageResource(R.drawable.book_new_point_lock)
            // The arrow is reset to a plain, unrotated right arrow on every bind;
            // renderEndIconLayout may hide it again afterwards.
            binding.ivArrow.visibility = View.VISIBLE
            binding.ivArrow.setImageResource(R.mipmap.ic_gray_right_arrow)
            binding.ivArrow.rotation = 0f
            (binding.ivArrow.layoutParams as ViewGroup.MarginLayoutParams).apply {
                width = 16.getDp()
                height = 16.getDp()
                binding.ivArrow.layoutParams = this
            }
            // Uses currentItem, which was already set to this item above.
            renderLayoutForMode(
                previousIsFirstCategoryTitle = previousIsFirstCategoryTitle,
                nextIsFirstCategoryTitle = nextIsFirstCategoryTitle,
                hasExpandedSubcategoryCard = hasExpandedSubcategoryCard
            )
            // Runs after the lock visibility is decided, because it derives the lock and arrow
            // spacing from that visibility.
            renderEndIconLayout(item)
            renderLastStudyTag(item)
            // Reads currentItem at tap time, so after a payload-only refresh the tap reports the
            // newer entry without a rebind.
            binding.root.setOnClickListener { onChapterClick(currentItem?.pointEntry ?: item.pointEntry) }
        }

        fun bindPayloadOnly(item: BookDetailNewPointListItem.Chapter) {
            // Only the click target changes; the title, page, lock and layout keep the values from
            // the last full bind.
            currentItem = item
        }

        private fun renderLastStudyTag(item: BookDetailNewPointListItem.Chapter) {
            binding.tvLastStudyBadge.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            // Shown when the chapter item reports that it matches the last studied point;
            // placement happens after layout.
            binding.tvLastStudyBadge.visibility = if (matchesPointLastStudy(item)) View.VISIBLE else View.GONE
            positionLastStudyBadge(
                root = binding.root,
                container = binding.container,
                arrow = binding.ivArrow,
                badge = binding.tvLastStudyBadge
            )
        }

        /**
         * 页码仅在标题未隐藏、有页序号且未锁定（或渠道审核中）时显示。
         */
        private fun renderPageNumber(
            item: BookDetailNewPointListItem.Chapter,
            hideTitle: Boolean
        ) {
            // Example: a chapterIndex of 3 on an unlocked row shows "第3页". On a locked row it
            // shows only while ConfigHelper.channelReview is true. A null index or a hidden title
            // shows nothing.
            val chapterIndex = item.row.chapterIndex
            val showPageNumber = !hideTitle &&
                chapterIndex != null &&
                (
                    ConfigHelper.channelReview ||
                        !item.pointEntry.locked
                )
            binding.tvPage.text = if (showPageNumber) "第${chapterIndex}页" else ""
            binding.tvPage.visibility = if (showPageNumber) View.VISIBLE else View.GONE
        }

        /**
         * 同一个章节行 ViewHolder 在两种模式下都复用：
         * - full: 卡片式资源行版式
         * - drawer_compact: 块状点击区 + 按层级缩进
         */
        private fun renderLayoutForMode(
            previousIsFirstCategoryTitle: Boolean,
            nextIsFirstCategoryTitle: Boolean,
            hasExpandedSubcategoryCard: Boolean
        ) {
            // Reused in both modes: drawer rows are fixed 48dp blocks with 16dp side insets, while
            // full rows follow their card position.
            val isDrawerCompact = displayMode == BookDetailNewPointDisplayMode.DRAWER_COMPACT
            // A one-row sidebar card becomes a fixed 56dp box, centred vertically and without
            // vertical padding.
            val isSidebarSingle = !isDrawerCompact &&
                currentItem?.row?.sidebarId != null &&
                currentItem?.style == BookDetailNewPointGroupStyle.SINGLE
            // updateLayoutParams assigns the edited params back to the container, so the new size
            // and margins take effect.
            binding.container.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                height = when {
                    isDrawerCompact -> 48.getDp()
                    isSidebarSingle -> 56.getDp()
                    else -> ViewGroup.LayoutParams.WRAP_CONTENT
                }
                if (isDrawerCompact) {
                    leftMargin = 16.getDp()
                    rightMargin = 16.getDp()
                    topMargin = 0
                } else {
                    leftMargin = 0
                    rightMargin = 0
                    // A 10dp gap opens above each sidebar card, unless the row directly above is a
                    // first-category title.
                    topMargin = when {
                        currentItem?.row?.sidebarId != null &&
                            startsPointCard(currentItem?.style) &&
                            !previousIsFirstCategoryTitle ->
                            10.getDp()

                        else -> 0
                    }
                    // Keeps the existing bottomMargin unless a first-category title follows
                    // directly.
                    bottomMargin = if (nextIsFirstCategoryTitle) 0 else bottomMargin
                }
            }
            binding.container.gravity = if (isSidebarSingle) Gravity.CENTER_VERTICAL else Gravity.NO_GRAVITY
            binding.container.minimumHeight = when {
                isDrawerCompact -> 48.getDp()
                isSidebarSingle -> 56.getDp()
                else -> 0
            }
            // First match wins: drawer 12dp, sidebar single 0, V1 aggregate and empty placeholder
            // 0, no-sidebar single 12dp. The top row of an expanded card gets 14dp plus the inset
            // (21dp without a sidebar), and all other rows 14dp.
            val topPadding = when {
                isDrawerCompact -> 12.getDp()

                isSidebarSingle -> 0

                // 聚合行与空占位行不留上内边距。
                currentItem != null && isV1MainAggregateRow(currentItem!!) -> 0

                currentItem != null && isPointEmptyPlaceholderRow(currentItem!!) -> 0

                shouldCenterSingleNoSidebarRow() -> 12.getDp()

                hasExpandedSubcategoryCard && startsPointCard(currentItem?.style) ->
                    14.getDp() + cardVerticalInsetDp().getDp()

                else -> 14.getDp()
            }
            // Same order as the top padding, but aggregate and placeholder rows are not exempt.
            // Example: the bottom row of an expanded sidebar card gets 10 + 8 = 18dp.
            val bottomPadding = when {
                isDrawerCompact -> 12.getDp()

                isSidebarSingle -> 0

                shouldCenterSingleNoSidebarRow() -> 12.getDp()

                hasExpandedSubcategoryCard && endsPointCard(currentItem?.style) ->
                    10.getDp() + cardVerticalInsetDp().getDp()

                else -> 10.getDp()
            }
            // A negative or missing level is treated as 0.
            val level = currentItem?.row?.level?.coerceAtLeast(0) ?: 0
            // Drawer rows indent by level, sidebar rows use a fixed 14dp, and all other full-mode
            // rows use 30dp.
            val startPadding = when {
                isDrawerCompact -> compactChapterStartPadding(level)
                currentItem?.row?.sidebarId != null -> sidebarModeStartPadding()
                else -> 30.getDp()
            }
            binding.container.setPadding(
                startPadding,
                topPadding,
                16.getDp(),
                bottomPadding
            )
            // Clears any vertical shift this holder may have carried before.
            applyNoSidebarPointReadingContentOffset(translationY = 0f)
            // Both branches set the same typeface and colours; only full mode pins the title at
            // 15sp.
            if (isDrawerCompact) {
                binding.tvTitle.typeface = Typeface.DEFAULT
                binding.tvTitle.setTextColor("#D9000000".toColorInt())
                binding.tvPage.setTextColor("#66000000".toColorInt())
            } else {
                binding.tvTitle.typeface = Typeface.DEFAULT
                binding.tvTitle.textSize = 15f
                binding.tvTitle.setTextColor("#D9000000".toColorInt())
                binding.tvPage.setTextColor("#66000000".toColorInt())
            }
        }

        /**
         * True only for a no-sidebar SINGLE row that is neither a V1 aggregate nor an empty
         * placeholder. Such rows get a symmetric 12dp vertical padding.
         */
        private fun shouldCenterSingleNoSidebarRow(): Boolean {
            val current = currentItem ?: return false
            return current.row.sidebarId == null &&
                current.style == BookDetailNewPointGroupStyle.SINGLE &&
                !isV1MainAggregateRow(current) &&
                !isPointEmptyPlaceholderRow(current)
        }

        private fun applyNoSidebarPointReadingContentOffset(translationY: Float) {
            binding.tvTitle.translationY = translationY
            binding.tvPage.translationY = translationY
            binding.tvVipTag.translationY = translationY
            binding.ivLock.translationY = translationY
            binding.ivArrow.translationY = translationY
            binding.tvLastStudyBadge.translationY = translationY
        }

        /**
         * Driven by the lock's current visibility rather than the locked flag, so a locked row
         * whose page number is showing gets no lock spacing.
         */
        private fun renderEndIconLayout(item: BookDetailNewPointListItem.Chapter) {
            val isDrawerCompact =
                displayMode == BookDetailNewPointDisplayMode.DRAWER_COMPACT
            val isSidebarChild = !isDrawerCompact && item.row.sidebarId != null
            val visibleLock = binding.ivLock.visibility == View.VISIBLE
            binding.ivLock.layoutParams = (binding.ivLock.layoutParams as ViewGroup.MarginLayoutParams).apply {
                width = 16.getDp()
                height = 16.getDp()
                marginStart = if (visibleLock) 8.getDp() else 0
            }
            // On locked sidebar children the lock shifts 22dp toward the end, over the arrow slot,
            // and the arrow below turns INVISIBLE so its space is kept.
            binding.ivLock.translationX = if (visibleLock && isSidebarChild) 22.getDp().toFloat() else 0f
            binding.ivArrow.layoutParams = (binding.ivArrow.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // The arrow sits 10dp after a visible lock outside sidebars, and 8dp in every
                // other case.
                marginStart = if (visibleLock && !isSidebarChild) 10.getDp() else 8.getDp()
            }
            binding.ivArrow.visibility = if (visibleLock && isSidebarChild) View.INVISIBLE else View.VISIBLE
        }

        private fun cardVerticalInsetDp(): Int {
            // Sidebar rows use the 8dp inset and all other rows the 7dp inset, matching the
            // directory holder.
            return if (currentItem?.row?.sidebarId != null) {
                SIDEBAR_CARD_VERTICAL_INSET_DP
            } else {
                FULL_CARD_VERTICAL_INSET_DP
            }
        }
    }

    private companion object {
        private const val VIEW_TYPE_DIRECTORY = 0
        private const val VIEW_TYPE_CHAPTER = 1
        private const val VIEW_TYPE_EMPTY_STATE = 2
        private const val VIEW_TYPE_FOOTER = 3
        /**
         * Marker payload checked in the three-argument onBindViewHolder.
         */
        private const val CHAPTER_PAYLOAD = "point_chapter_payload"
        /**
         * Extra vertical padding, in dp, added at the edges of a card that holds an expanded
         * parent.
         */
        private const val FULL_CARD_VERTICAL_INSET_DP = 7
        private const val SIDEBAR_CARD_VERTICAL_INSET_DP = 8

        /**
         * SINGLE both starts and ends a card, and MIDDLE does neither. A null style, as given by
         * non-row items, does neither.
         */
        fun startsPointCard(style: BookDetailNewPointGroupStyle?): Boolean {
            return style == BookDetailNewPointGroupStyle.SINGLE ||
                style == BookDetailNewPointGroupStyle.TOP
        }

        fun endsPointCard(style: BookDetailNewPointGroupStyle?): Boolean {
            return style == BookDetailNewPointGroupStyle.SINGLE ||
                style == BookDetailNewPointGroupStyle.BOTTOM
        }

        /** 一级分类标题：侧栏模式下自身即侧栏入口的根级目录。 */
        fun isFirstCategoryTitleItem(item: BookDetailNewPointListItem?): Boolean {
            // Only directories qualify. The row must sit at level 0 and be its own sidebar entry;
            // a null sidebarId never matches.
            val row = (item as? BookDetailNewPointListItem.Directory)?.row ?: return false
            return row.sidebarId != null && row.sidebarId == row.id && row.level == 0
        }

        /** 目录行的 menuId 或 id 等于上次学习的 pointReadingMenuId 即算上次学习。 */
        fun matchesDrawerLastStudy(item: BookDetailNewPointListItem.Directory): Boolean {
            // Without lastStudy there is never a match. Otherwise either menuId or id may equal
            // pointReadingMenuId.
            val last = item.lastStudy ?: return false
            return item.row.menuId == last.pointReadingMenuId || item.row.id == last.pointReadingMenuId
        }

        fun matchesPointLastStudy(item: BookDetailNewPointListItem.Chapter): Boolean = item.matchesPointLastStudy()

        /** 合成章节行（id 非正数）stableId 最后一段："empty" 为占位行，"aggregate" 开头为聚合行。 */
        private fun syntheticRowCode(item: BookDetailNewPointListItem.Chapter): String? {
            // Only chapter-type rows with a non-positive id are synthetic. The code is the text
            // after the last '>' in stableId, or the whole stableId when it has no '>'.
            if (item.row.type != BookDetailNewPointRowType.CHAPTER || item.row.id > 0) return null
            return item.row.stableId.substringAfterLast(">")
        }

        fun isPointAggregateRow(item: BookDetailNewPointListItem.Chapter): Boolean =
            syntheticRowCode(item)?.startsWith("aggregate") == true

        fun isPointEmptyPlaceholderRow(item: BookDetailNewPointListItem.Chapter): Boolean =
            syntheticRowCode(item) == "empty"

        /** V1 点读（业务类型不含 V2）主列表里的聚合行；聚合只出现在无侧栏的分区。 */
        fun isV1MainAggregateRow(item: BookDetailNewPointListItem.Chapter): Boolean =
            isPointAggregateRow(item) && !item.pointEntry.businessType.contains("V2")

        // full 模式按标题层级逐级向右缩进 16dp，并保留根级目录的基础左边距。
        fun fullModeStartPadding(level: Int): Int = 16.getDp() + ((level - 1).coerceAtLeast(0) * 16.getDp())

        // 侧栏模式下固定 14dp 起始内边距，不随层级缩进。
        fun sidebarModeStartPadding(): Int = 14.getDp()

        // 紧凑弹窗模式下目录起始内边距：根级 14dp，其余 20dp。
        fun compactDirectoryStartPadding(isRootLevel: Boolean): Int {
            // The indent does not grow with depth beyond the root/non-root split.
            return if (isRootLevel) 14.getDp() else 20.getDp()
        }

        // 紧凑弹窗模式下，章节随层级从抽屉文字基线向右缩进。
        fun compactChapterStartPadding(level: Int): Int {
            // Levels 0 and 1 share 20dp, and each deeper level adds 16dp. Example: level 3 gives
            // 20 + 16 = 36dp.
            return if (level == 0 || level == 1) {
                20.getDp()
            } else {
                20.getDp() + ((level - 2).coerceAtLeast(0) * 16.getDp())
            }
        }

        /**
         * Exhaustive over the four group styles, so every row style maps to a drawable.
         */
        fun backgroundRes(style: BookDetailNewPointGroupStyle): Int {
            return when (style) {
                BookDetailNewPointGroupStyle.SINGLE -> R.drawable.bg_book_detail_new_resource_group_single
                BookDetailNewPointGroupStyle.TOP -> R.drawable.bg_book_detail_new_resource_group_top
                BookDetailNewPointGroupStyle.MIDDLE -> R.drawable.bg_book_detail_new_resource_group_middle
                BookDetailNewPointGroupStyle.BOTTOM -> R.drawable.bg_book_detail_new_resource_group_bottom
            }
        }

        /**
         * 普通右侧箭头沿用当前 16dp 视觉。
         */
        fun applyDefaultArrowSize(arrowView: View) {
            (arrowView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Assigns the params back to the view so that the size change takes effect.
                width = 16.getDp()
                height = 16.getDp()
                arrowView.layoutParams = this
            }
        }

        /**
         * 目录折叠箭头同样为 16dp。
         */
        fun applyDropdownArrowSize(arrowView: View) {
            (arrowView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Sets the same 16x16dp as applyDefaultArrowSize.
                width = 16.getDp()
                height = 16.getDp()
                arrowView.layoutParams = this
            }
        }

        fun positionLastStudyBadge(
            root: View,
            container: View,
            arrow: View,
            badge: View
        ) {
            // A hidden badge is never positioned.
            if (badge.visibility != View.VISIBLE) return
            // Posted so that it runs after the pending layout pass, when widths and positions are
            // known. Visibility and widths are checked again inside, because the holder may have
            // been rebound in the meantime.
            root.post {
                if (badge.visibility != View.VISIBLE || container.width <= 0 || badge.width <= 0) {
                    return@post
                }
                // Aligns the badge's right edge 5dp inside the container's right edge. Example: if
                // container.right is 300px, 5.getDp() is 15px and the badge is 60px wide, x is
                // 225px.
                badge.x = (container.right - 5.getDp() - badge.width).toFloat()
                // The badge's bottom lands 2dp below the arrow's top, so it overlaps the arrow's
                // top edge slightly.
                badge.y = (topRelativeToRoot(arrow, root) - badge.height + 2.getDp()).toFloat()
                // Raises the badge within its parent so that sibling views do not cover it.
                badge.bringToFront()
            }
        }

        /**
         * Sums the top offsets up the parent chain, stopping at root or at the first parent that
         * is not a View. The result is the view's top measured from root's content.
         */
        fun topRelativeToRoot(view: View, root: View): Int {
            var top = view.top
            var parent = view.parent
            while (parent is View && parent != root) {
                top += parent.top
                parent = parent.parent
            }
            return top
        }
    }
}
