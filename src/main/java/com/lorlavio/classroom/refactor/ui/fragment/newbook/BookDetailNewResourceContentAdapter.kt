/*
 * Draws a flat list of resource section headers and their child rows as grouped white cards in a
 * RecyclerView, with list diffing keyed on stableId. For each position, onBindViewHolder works out
 * a card shape from the item and the item after it. It also checks whether the row's owning header
 * is a directory with children. Both results, plus the shared side margin, go to HeaderVH or
 * ContentVH. Each holder sets text, icon, arrow, lock and row height, then calls the companion
 * helpers to apply the card background and margins. Shape and group flag come from neighbouring
 * items rather than from the item itself.
 */
package com.lorlavio.classroom.refactor.ui.fragment.newbook

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.ItemBookDetailNewResourceContentBinding
import com.lorlavio.classroom.databinding.ItemBookDetailNewResourceHeaderBinding
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewUiItem

/**
 * Every row, whether header or child, calls onClick with the exact item it was bound to.
 */
class BookDetailNewResourceContentAdapter(
    private val onClick: (BookDetailNewUiItem) -> Unit
) : ListAdapter<BookDetailNewUiItem, RecyclerView.ViewHolder>(RESOURCE_DIFF) {

    /**
     * Side margin in dp applied to every card. It starts at 15 and changes only through
     * updateHorizontalMarginDp.
     */
    private var horizontalMarginDp: Int = CARD_HORIZONTAL_MARGIN_DP

    override fun getItemViewType(position: Int): Int {
        // Type 1 means header and type 2 means anything else. onCreateViewHolder checks for
        // exactly 1, so Directory, Content, Empty and any other subtype all share ContentVH.
        return if (getItem(position) is BookDetailNewUiItem.ResourceSectionHeader) 1 else 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            HeaderVH(
                ItemBookDetailNewResourceHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            ContentVH(
                ItemBookDetailNewResourceContentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Shape and group flag are recomputed on every bind from the surrounding items, because
        // the items themselves do not carry them.
        val style = cardStyle(position)
        val card = cardHasSubcategories(position)
        when (holder) {
            is HeaderVH -> holder.bind(
                item = item as BookDetailNewUiItem.ResourceSectionHeader,
                cardStyle = style,
                horizontalMarginDp = horizontalMarginDp,
                hasSubcategories = card
            )

            is ContentVH -> holder.bind(item, style, horizontalMarginDp, card)
        }
        // The listener is replaced on each bind, so a recycled view always reports the item it
        // currently shows.
        holder.itemView.setOnClickListener { onClick(item) }
    }

    fun updateHorizontalMarginDp(value: Int) {
        // Margins are applied only inside bind, so a real change must rebind every row. An
        // unchanged value skips that full redraw.
        if (horizontalMarginDp == value) return
        horizontalMarginDp = value
        notifyDataSetChanged()
    }

    /**
     * 计算一个“展开分组”内部每张白卡片的上下圆角形态：
     *
     * - 分组头是目录、有子项、已展开，并且后面紧跟了非分组头的 item：当前是分组的第一张卡片，给 TOP（上圆下直）；
     * - 其它分组头：自己独占一张卡片，给 SINGLE（四圆角）；
     * - 非分组头 item 且后续是分组头或为末尾：当前是分组内最后一张，给 BOTTOM（下圆上直）；
     * - 其它非分组头 item：MIDDLE（四直角）。
     */
    private fun cardStyle(position: Int): CardStyle {
        // Worked example: [expanded directory header with children, Content, Content, header]
        // gives TOP, MIDDLE, BOTTOM, SINGLE. A collapsed or childless header gets SINGLE, and so
        // does any header followed directly by another header or by nothing.
        val item = getItem(position)
        val next = getItemOrNull(position + 1)
        return if (item is BookDetailNewUiItem.ResourceSectionHeader) {
            when {
                item.contentType == "directory" &&
                    item.hasChildren &&
                    item.expanded &&
                    next != null &&
                    next !is BookDetailNewUiItem.ResourceSectionHeader -> CardStyle.TOP

                else -> CardStyle.SINGLE
            }
        } else {
            // A child row counts as the last card of its group when the list ends or a header
            // comes next. The same holds for a child row with no header above it.
            if (next == null || next is BookDetailNewUiItem.ResourceSectionHeader) {
                CardStyle.BOTTOM
            } else {
                CardStyle.MIDDLE
            }
        }
    }

    /**
     * 判断当前位置这张卡片所属的分组是否为“有子项的目录”分组。
     *
     * 是则整组卡片使用分组行高与上下空隙，否则使用常规高度。
     */
    private fun cardHasSubcategories(position: Int): Boolean {
        // A header checks itself, and any other row checks the nearest header above it. For
        // example, a Content row at index 5 whose header at index 2 is a directory with children
        // returns true, so it gets the 45dp group row height. Rows above the first header return
        // false.
        val item = getItem(position)
        val header = if (item is BookDetailNewUiItem.ResourceSectionHeader) {
            item
        } else {
            findSectionHeader(position)
        }
        return header != null &&
            header.contentType == "directory" &&
            header.hasChildren
    }

    /**
     * 向前查找当前位置所属的分组头（最近一个 ResourceSectionHeader）。
     * 如果没有找到则返回 null。
     */
    private fun findSectionHeader(position: Int): BookDetailNewUiItem.ResourceSectionHeader? {
        // The scan starts at the position itself and walks backwards, so its cost grows with the
        // row's distance from its header. It runs again on every bind.
        for (index in position downTo 0) {
            val candidate = getItem(index)
            if (candidate is BookDetailNewUiItem.ResourceSectionHeader) return candidate
        }
        return null
    }

    private fun getItemOrNull(position: Int): BookDetailNewUiItem? {
        // The range check lets cardStyle look one past the last item without throwing. For the
        // final position it returns null.
        return if (position in 0 until itemCount) getItem(position) else null
    }

    /** 每张卡片在展开分组里的圆角形态，选择对应背景 drawable。 */
    enum class CardStyle(@DrawableRes val backgroundRes: Int) {
        /**
         * applyCardStyle sets backgroundRes as the row background. Only SINGLE and BOTTOM also get
         * the 10dp bottom margin that separates groups.
         */
        SINGLE(R.drawable.bg_book_detail_new_resource_group_single),
        TOP(R.drawable.bg_book_detail_new_resource_group_top),
        MIDDLE(R.drawable.bg_book_detail_new_resource_group_middle),
        BOTTOM(R.drawable.bg_book_detail_new_resource_group_bottom)
    }

    /**
     * Holder for section headers. Title style and height depend on whether the group has
     * subcategories and whether the header is a first-level leaf.
     */
    class HeaderVH(
        private val binding: ItemBookDetailNewResourceHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: BookDetailNewUiItem.ResourceSectionHeader,
            cardStyle: CardStyle,
            horizontalMarginDp: Int,
            hasSubcategories: Boolean
        ) {
            // The tag records which item this view shows. The posted height callback below
            // compares against it to detect that the holder has since been rebound.
            binding.root.tag = item.stableId
            binding.tvTitle.text = item.title
            val bookType = item.contentType
            // The icon comes from contentType. Directories get 8dp spacing between icon and title,
            // and every other type gets 6dp.
            BookDetailNewTitleIconHelper.bind(
                imageView = binding.ivTitleIcon,
                titleView = binding.tvTitle,
                icon = BookDetailNewTitleIconHelper.resource(bookType),
                iconSpacingDp = resourceTitleIconSpacingDp(item.contentType)
            )
            // The icon shrinks to 20dp only for a directory header whose group has subcategories.
            // Every other header keeps 28dp.
            applyResourceIconSize(binding.ivTitleIcon, resourceTitleIconSizeDp(item.contentType, hasSubcategories))
            binding.tvLastStudy.visibility = if (item.lastStudy) View.VISIBLE else View.GONE
            // INVISIBLE keeps the arrow's space in the layout, unlike GONE, so headers with and
            // without children keep the same end spacing.
            binding.ivArrow.visibility = if (item.hasChildren) View.VISIBLE else View.INVISIBLE
            // Rotation stays at 0 so that only the image sets the direction. A directory shows up
            // or down depending on expanded, and every other type shows a right arrow.
            binding.ivArrow.rotation = 0f
            binding.ivArrow.setImageResource(
                if (item.contentType == "directory") {
                    if (item.expanded) R.mipmap.ic_drop_up else R.mipmap.ic_drop_down
                } else {
                    R.mipmap.ic_gray_right_arrow
                }
            )
            binding.ivLock.visibility = if (item.locked) View.VISIBLE else View.GONE
            // When locked, the lock icon is pinned to the parent end with a 36dp margin. When
            // unlocked, it sits directly before the arrow.
            applyResourceLockLayout(binding.ivLock, item.locked)

            binding.tvTitle.setTextColor(Color.parseColor("#D9000000"))
            binding.tvTitle.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                if (resourceHeaderTextSizeSp(hasSubcategories) == 16f) 16f else 15f
            )
            binding.tvTitle.setTypeface(
                null,
                if (resourceHeaderIsBold(hasSubcategories)) Typeface.BOLD else Typeface.NORMAL
            )
            // Only first-level leaf headers may wrap, and then to at most two lines. All other
            // headers stay on one line, and any overflow ends in an ellipsis.
            binding.tvTitle.isSingleLine = !item.firstLevelLeaf
            binding.tvTitle.maxLines = if (item.firstLevelLeaf) 2 else 1
            binding.tvTitle.ellipsize = TextUtils.TruncateAt.END

            // Height has to be set first. applyCardStyle only changes background and margins and
            // never touches height or padding.
            applyHeaderHeight(item = item, cardStyle = cardStyle, hasSubcategories = hasSubcategories)
            applyCardStyle(
                view = binding.root,
                cardStyle = cardStyle,
                horizontalMarginDp = horizontalMarginDp
            )
        }

        private fun applyHeaderHeight(
            item: BookDetailNewUiItem.ResourceSectionHeader,
            cardStyle: CardStyle,
            hasSubcategories: Boolean
        ) {
            // In a subcategory group the header uses the same 14dp start inset, shape-based
            // vertical padding and fixed height as its child rows.
            if (hasSubcategories) {
                val leftPadding = RESOURCE_ROW_START_PADDING_DP.dpToPx(binding.root)
                updateSubcategoryPadding(binding.root, cardStyle, leftPadding)
                updateSubcategoryRowHeight(binding.root, cardStyle)
                return
            }

            // Vertical padding is reset to 0 because a recycled header may still carry padding
            // from a subcategory group.
            binding.root.setPadding(
                RESOURCE_ROW_START_PADDING_DP.dpToPx(binding.root),
                0,
                binding.root.paddingRight,
                0
            )
            // Headers that are not leaves wrap their content but never shrink below 56dp.
            if (!item.firstLevelLeaf) {
                binding.root.updateLayoutParams<RecyclerView.LayoutParams> {
                    height = RecyclerView.LayoutParams.WRAP_CONTENT
                }
                binding.root.minimumHeight = 56.dpToPx(binding.root)
                return
            }

            // A leaf header starts at a fixed 56dp. Its final height can only be chosen after the
            // title has been laid out and its line count is known.
            binding.root.minimumHeight = 56.dpToPx(binding.root)
            binding.root.updateLayoutParams<RecyclerView.LayoutParams> {
                height = 56.dpToPx(binding.root)
            }
            // 标题排版完成后，按实际行数把一级叶子分组头调整为单行或双行高度
            binding.tvTitle.post {
                // By the time this runs, the holder may have been rebound. The check gives up if
                // the tag, the title text or the leaf flag no longer match, so a stale callback
                // cannot resize another row.
                if (binding.root.tag != item.stableId ||
                    binding.tvTitle.text?.toString() != item.title ||
                    !item.firstLevelLeaf
                ) {
                    return@post
                }

                // A title that wraps to two lines makes the row 72dp, and a single line keeps it
                // at 56dp.
                val targetHeight = if (binding.tvTitle.lineCount > 1) {
                    72
                } else {
                    56
                }
                binding.root.updateLayoutParams<RecyclerView.LayoutParams> {
                    height = targetHeight.dpToPx(binding.root)
                }
            }
        }
    }

    class ContentVH(
        private val binding: ItemBookDetailNewResourceContentBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holders are reused across Directory, Content and Empty, so each branch resets every view
         * it uses. Any other subtype only receives the card style and keeps the text and icons
         * from its last bind.
         */
        fun bind(
            item: BookDetailNewUiItem,
            cardStyle: CardStyle,
            horizontalMarginDp: Int,
            hasSubcategories: Boolean
        ) {
            when (item) {
                is BookDetailNewUiItem.Directory -> {
                    binding.tvTitle.text = item.title
                    BookDetailNewTitleIconHelper.bind(
                        imageView = binding.ivTitleIcon,
                        titleView = binding.tvTitle,
                        icon = null
                    )
                    applyResourceIconSize(binding.ivTitleIcon, RESOURCE_ICON_SIZE_DP)
                    binding.tvLastStudy.visibility = View.GONE
                    binding.ivLock.visibility = View.GONE
                    applyResourceLockLayout(binding.ivLock, locked = false)
                    binding.ivArrow.visibility =
                        if (item.hasChildren) View.VISIBLE else View.INVISIBLE
                    binding.ivArrow.setImageResource(R.mipmap.ic_gray_right_arrow)
                    // The right-arrow image is rotated instead of swapped: -90 degrees when
                    // expanded and 90 degrees when collapsed.
                    binding.ivArrow.rotation = if (item.expanded) -90f else 90f
                    // A level-1 directory with children gets 14sp text and a different colour.
                    // Outside a subcategory group its row is also 30dp tall.
                    val secondLevelDirectory = item.level == 1 && item.hasChildren
                    binding.tvTitle.setTextColor(
                        Color.parseColor(if (secondLevelDirectory) "#99000000" else "#D9000000")
                    )
                    binding.tvTitle.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        if (secondLevelDirectory) 14f else 15f
                    )
                    binding.tvTitle.setTypeface(null, Typeface.NORMAL)
                    binding.tvTitle.maxLines = 1
                    binding.tvTitle.isSingleLine = true
                    updateIndent(item.level)
                    // The subcategory height takes priority. For example, a level-1 directory with
                    // children inside a subcategory group gets 45dp rather than 30dp. Any other
                    // directory outside such a group gets 48dp.
                    val rowHeightDp = when {
                        hasSubcategories -> SUBCATEGORY_ROW_HEIGHT_DP
                        secondLevelDirectory -> 30
                        else -> 48
                    }
                    updateRowHeight(
                        heightDp = rowHeightDp,
                        cardStyle = cardStyle,
                        subcategoryCard = hasSubcategories
                    )
                }

                is BookDetailNewUiItem.Content -> {
                    binding.tvTitle.text = item.title
                    BookDetailNewTitleIconHelper.bind(
                        imageView = binding.ivTitleIcon,
                        titleView = binding.tvTitle,
                        icon = BookDetailNewTitleIconHelper.resource(item.type),
                        iconSpacingDp = RESOURCE_TITLE_ICON_SPACING_DP
                    )
                    applyResourceIconSize(binding.ivTitleIcon, RESOURCE_ICON_SIZE_DP)
                    binding.tvLastStudy.visibility = if (item.lastStudy) View.VISIBLE else View.GONE
                    binding.ivLock.visibility = if (item.locked) View.VISIBLE else View.GONE
                    applyResourceLockLayout(binding.ivLock, item.locked)
                    binding.ivArrow.visibility = View.VISIBLE
                    binding.ivArrow.setImageResource(R.mipmap.ic_gray_right_arrow)
                    binding.ivArrow.rotation = 0f
                    binding.tvTitle.setTextColor(Color.parseColor("#D9000000"))
                    binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    binding.tvTitle.setTypeface(null, Typeface.NORMAL)
                    binding.tvTitle.isSingleLine = true
                    binding.tvTitle.maxLines = 1
                    // Content rows use the same call as directories, so both get the same start
                    // inset.
                    updateIndent(1)
                    updateRowHeight(
                        heightDp = if (hasSubcategories) {
                            SUBCATEGORY_ROW_HEIGHT_DP
                        } else {
                            48
                        },
                        cardStyle = cardStyle,
                        subcategoryCard = hasSubcategories
                    )
                }

                is BookDetailNewUiItem.Empty -> {
                    binding.tvTitle.text = item.text
                    BookDetailNewTitleIconHelper.bind(
                        imageView = binding.ivTitleIcon,
                        titleView = binding.tvTitle,
                        icon = null
                    )
                    applyResourceIconSize(binding.ivTitleIcon, RESOURCE_ICON_SIZE_DP)
                    binding.tvLastStudy.visibility = View.GONE
                    binding.ivLock.visibility = View.GONE
                    applyResourceLockLayout(binding.ivLock, locked = false)
                    binding.ivArrow.visibility = View.INVISIBLE
                    binding.ivArrow.rotation = 0f
                    binding.tvTitle.setTextColor(Color.parseColor("#D9000000"))
                    binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    binding.tvTitle.setTypeface(null, Typeface.NORMAL)
                    binding.tvTitle.maxLines = 1
                    binding.tvTitle.isSingleLine = true
                    // Empty rows always use the plain 48dp height, even inside a subcategory
                    // group, so they never get the group's vertical padding.
                    updateIndent(0)
                    updateRowHeight(
                        heightDp = 48,
                        cardStyle = cardStyle,
                        subcategoryCard = false
                    )
                }
                else -> Unit
            }
            // The card style is applied for every item kind, including the unmatched else branch,
            // so the background and margins always match the current position.
            applyCardStyle(
                view = binding.root,
                cardStyle = cardStyle,
                horizontalMarginDp = horizontalMarginDp
            )
        }

        /**
         * Sets the start padding to 14dp in pixels, the same inset headers use, and keeps the
         * other three paddings as they are.
         */
        private fun updateIndent(level: Int) {
            val paddingStart = (RESOURCE_ROW_START_PADDING_DP * binding.root.resources.displayMetrics.density).toInt()
            binding.root.setPadding(
                paddingStart,
                binding.root.paddingTop,
                binding.root.paddingRight,
                binding.root.paddingBottom
            )
        }

        /**
         * heightDp 为“无分组”时的单行常规高度；
         * 当有子分组（subcategoryCard=true）时切换为分组行高 + 上下 [SUBCATEGORY_CARD_VERTICAL_PADDING_DP] dp 空隙，
         * 并沿用 [updateSubcategoryPadding] / [updateSubcategoryRowHeight] 的相同公式。
         */
        private fun updateRowHeight(
            heightDp: Int,
            cardStyle: CardStyle,
            subcategoryCard: Boolean
        ) {
            // Must run after updateIndent, because the subcategory branch reuses the paddingLeft
            // that updateIndent just set.
            if (subcategoryCard) {
                // 保留 updateIndent 已设置的左内边距，只切换到分组高度与上下空隙。
                updateSubcategoryPadding(binding.root, cardStyle, binding.root.paddingLeft)
                updateSubcategoryRowHeight(binding.root, cardStyle)
                return
            }
            // Zero vertical padding clears any subcategory padding left on a recycled view.
            binding.root.setPadding(
                binding.root.paddingLeft,
                0,
                binding.root.paddingRight,
                0
            )
            // Minimum height and fixed height get the same pixel value. For example, 48dp at
            // density 2.75 gives 132px.
            binding.root.minimumHeight = heightDp.dpToPx(binding.root)
            binding.root.updateLayoutParams<RecyclerView.LayoutParams> {
                height = heightDp.dpToPx(binding.root)
            }
        }
    }

    companion object {
        private const val CARD_HORIZONTAL_MARGIN_DP = 15
        private const val CARD_BOTTOM_SPACE_DP = 10
        private const val RESOURCE_ROW_START_PADDING_DP = 14
        /** 资源行默认图标尺寸。 */
        private const val RESOURCE_ICON_SIZE_DP = 28
        /** 有子目录的目录分组头图标尺寸。 */
        private const val RESOURCE_DIRECTORY_ICON_SIZE_DP = 20
        /** 标题与图标的间距。 */
        private const val RESOURCE_TITLE_ICON_SPACING_DP = 6
        /** 目录分组头标题与图标的间距。 */
        private const val RESOURCE_DIRECTORY_TITLE_ICON_SPACING_DP = 8
        /** 有子分组时的行常态高度。 */
        private const val SUBCATEGORY_ROW_HEIGHT_DP = 45
        /** 有子分组时卡片顶部/底部的额外空隙。 */
        private const val SUBCATEGORY_CARD_VERTICAL_PADDING_DP = 8
        /** 上锁时锁图标距父布局右侧的距离。 */
        private const val RESOURCE_LOCK_END_MARGIN_DP = 36
        private const val RESOURCE_LOCK_DEFAULT_END_MARGIN_DP = 8

        /**
         * Rows count as the same item when their stableId matches. Their contents count as
         * unchanged when == returns true, which calls the item's own equals.
         */
        private val RESOURCE_DIFF = object : DiffUtil.ItemCallback<BookDetailNewUiItem>() {
            override fun areItemsTheSame(
                oldItem: BookDetailNewUiItem,
                newItem: BookDetailNewUiItem
            ): Boolean = oldItem.stableId == newItem.stableId

            override fun areContentsTheSame(
                oldItem: BookDetailNewUiItem,
                newItem: BookDetailNewUiItem
            ): Boolean = oldItem == newItem
        }

        /**
         * 按圆角形态设置卡片背景，并统一左右外边距；
         * 只有分组的最后一张（BOTTOM）或独立卡片（SINGLE）保留底部间距。
         */
        private fun applyCardStyle(
            view: View,
            cardStyle: CardStyle,
            horizontalMarginDp: Int
        ) {
            // Side margins are truncated to whole pixels. For example, 15dp at density 3 gives
            // 45px on each side, and the 10dp bottom gap gives 30px. Top margin is always 0, so
            // the cards in one group touch.
            val density = view.resources.displayMetrics.density
            view.setBackgroundResource(cardStyle.backgroundRes)
            view.updateLayoutParams<RecyclerView.LayoutParams> {
                val horizontalMargin = (horizontalMarginDp * density).toInt()
                rightMargin = horizontalMargin
                leftMargin = horizontalMargin
                topMargin = 0
                bottomMargin = if (cardStyle == CardStyle.BOTTOM || cardStyle == CardStyle.SINGLE) {
                    (CARD_BOTTOM_SPACE_DP * density).toInt()
                } else {
                    0
                }
            }
        }

        /**
         * Converts by truncating, not rounding. For example, 45dp at density 2.625 gives 118.125,
         * which becomes 118px.
         */
        private fun Int.dpToPx(view: View): Int {
            return (this * view.resources.displayMetrics.density).toInt()
        }

        private fun applyResourceLockLayout(lockView: View, locked: Boolean) {
            // Each branch clears the other end constraint before setting its own, so only one end
            // anchor is active at a time.
            lockView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                if (locked) {
                    endToStart = ConstraintLayout.LayoutParams.UNSET
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    marginEnd = RESOURCE_LOCK_END_MARGIN_DP.dpToPx(lockView)
                } else {
                    endToEnd = ConstraintLayout.LayoutParams.UNSET
                    endToStart = R.id.iv_arrow
                    marginEnd = 0
                }
            }
        }

        private fun applyResourceIconSize(iconView: View, sizeDp: Int) {
            // Uses the base ViewGroup.LayoutParams and sets width and height to the same size, so
            // the icon stays square.
            iconView.updateLayoutParams {
                width = sizeDp.dpToPx(iconView)
                height = sizeDp.dpToPx(iconView)
            }
        }

        private fun resourceTitleIconSizeDp(contentType: String?, hasSubcategories: Boolean): Int {
            // A null contentType never equals "directory", so it falls back to the default 28dp
            // icon.
            return if (contentType == "directory" && hasSubcategories) {
                RESOURCE_DIRECTORY_ICON_SIZE_DP
            } else {
                RESOURCE_ICON_SIZE_DP
            }
        }

        /**
         * A null contentType gets the default 6dp spacing.
         */
        private fun resourceTitleIconSpacingDp(contentType: String?): Int {
            return if (contentType == "directory") {
                RESOURCE_DIRECTORY_TITLE_ICON_SPACING_DP
            } else {
                RESOURCE_TITLE_ICON_SPACING_DP
            }
        }

        private fun resourceHeaderTextSizeSp(hasSubcategories: Boolean): Float {
            return if (hasSubcategories) 16f else 15f
        }

        private fun resourceHeaderIsBold(hasSubcategories: Boolean): Boolean {
            return hasSubcategories
        }

        /**
         * 设置卡片的起始内边距，并按圆角形态在分组顶部/底部加上
         * [SUBCATEGORY_CARD_VERTICAL_PADDING_DP] 的上下内边距，右内边距保持不变。
         */
        private fun updateSubcategoryPadding(
            view: View,
            cardStyle: CardStyle,
            startPaddingPx: Int
        ) {
            // TOP gives 8dp top and 0 bottom, BOTTOM gives 0 top and 8dp bottom, SINGLE gives 8dp
            // on both and MIDDLE gives 0 on both. This spaces the group's content away from the
            // rounded edges.
            val verticalPaddingDp = if (cardStyle == CardStyle.TOP || cardStyle == CardStyle.SINGLE) {
                SUBCATEGORY_CARD_VERTICAL_PADDING_DP
            } else {
                0
            }
            val verticalBottomPaddingDp = if (cardStyle == CardStyle.BOTTOM || cardStyle == CardStyle.SINGLE) {
                SUBCATEGORY_CARD_VERTICAL_PADDING_DP
            } else {
                0
            }
            val density = view.resources.displayMetrics.density
            view.setPadding(
                startPaddingPx,
                (verticalPaddingDp * density).toInt(),
                view.paddingRight,
                (verticalBottomPaddingDp * density).toInt()
            )
        }

        /** 带子分组的卡片行：常态高度 + 分组顶部/底部各 8dp 空隙。 */
        private fun updateSubcategoryRowHeight(view: View, cardStyle: CardStyle) {
            val verticalPaddingDp =
                (if (cardStyle == CardStyle.TOP || cardStyle == CardStyle.SINGLE) {
                    SUBCATEGORY_CARD_VERTICAL_PADDING_DP
                } else {
                    0
                }) + (if (cardStyle == CardStyle.BOTTOM || cardStyle == CardStyle.SINGLE) {
                    SUBCATEGORY_CARD_VERTICAL_PADDING_DP
                } else {
                    0
                })
            // The added padding matches updateSubcategoryPadding, so the content area stays at
            // 45dp. For example, SINGLE is 45+16=61dp, TOP and BOTTOM are 53dp and MIDDLE is 45dp.
            val height = SUBCATEGORY_ROW_HEIGHT_DP + verticalPaddingDp
            view.minimumHeight = height.dpToPx(view)
            view.updateLayoutParams<RecyclerView.LayoutParams> {
                this.height = height.dpToPx(view)
            }
        }
    }
}
