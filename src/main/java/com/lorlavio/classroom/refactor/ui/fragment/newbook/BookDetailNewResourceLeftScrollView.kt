/*
 * A vertical scrolling menu of resource categories: each category becomes a TextView row in an
 * inner LinearLayout, followed by a fixed 32dp corner spacer and a filler view of variable height.
 * submitItems either restyles the existing rows or rebuilds them all, depending on whether ids and
 * titles still match pair by pair. A tap on a row selects it and fires onItemClick, while
 * updateSelection only moves the highlight and scrolls the row into view. The selected row is
 * transparent so whatever lies behind shows through, and its neighbours get rounded right-hand
 * corners. The filler height is recomputed after layout so the white column reaches the viewport
 * bottom plus any extra space the host asks for.
 */
package com.lorlavio.classroom.refactor.ui.fragment.newbook

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.lorlavio.classroom.refactor.core.extension.dp2px
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewUiItem
import com.lorlavio.classroom.utils.dp

/**
 * 全资源左侧滚动菜单，只接收纯 UI 类目数据。
 */
class BookDetailNewResourceLeftScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ScrollView(context, attrs) {

    /**
     * Called only from a row tap, after the selection has been redrawn; updateSelection never
     * calls it.
     */
    var onItemClick: ((BookDetailNewUiItem.ResourceLeftCategory) -> Unit)? = null

    // 选中项背景透明，露出容器背景
    private val selectedBgColor = Color.TRANSPARENT
    private val defaultBgColor = Color.WHITE
    private val selectedTextColor = Color.parseColor("#FF8912")
    private val defaultTextColor = Color.parseColor("#99000000")

    private val container: LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        // Uses the same transparent colour as a selected row, so that row is see-through.
        setBackgroundColor(selectedBgColor)
    }
    private val bottomCornerView = View(context).apply {
        background = GradientDrawable().apply {
            setColor(Color.WHITE)
        }
    }
    private val bottomFillView = View(context).apply {
        setBackgroundColor(Color.WHITE)
    }
    private val itemViews = mutableListOf<TextView>()
    /**
     * One shared Runnable, so removeCallbacks can cancel any queued update before reposting and at
     * most one stays queued.
     */
    private val bottomFillUpdater = Runnable { updateBottomFill() }
    private var items: List<BookDetailNewUiItem.ResourceLeftCategory> = emptyList()
    /**
     * Index shared by items and itemViews; it falls back to 0 when nothing is flagged selected,
     * even for an empty list.
     */
    private var selectedIndex = 0
    private var extraBottomContentSpacePx = 0

    init {
        isVerticalScrollBarEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
        setBackgroundColor(Color.TRANSPARENT)
        addView(container)
    }

    /**
     * 外部传入资源类目 UI 数据；类目不变时只刷新选中态，否则重建列表。
     */
    fun submitItems(newItems: List<BookDetailNewUiItem.ResourceLeftCategory>) {
        // Compares by position, and on id and title only; [A, B] against [B, A] counts as changed,
        // but a change in any other field does not.
        val sameItems = items.size == newItems.size &&
            items.zip(newItems).all { (oldItem, newItem) ->
                oldItem.id == newItem.id && oldItem.title == newItem.title
            }
        items = newItems
        selectedIndex = newItems.indexOfFirst { it.selected }.takeIf { it >= 0 } ?: 0
        // An empty first list takes this branch, so no rows or bottom views are added and
        // updateBottomFill returns at its guard.
        if (sameItems && itemViews.size == newItems.size) {
            renderSelection()
            removeCallbacks(bottomFillUpdater)
            post(bottomFillUpdater)
            return
        }
        rebuild()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A new viewport height changes how much filler is needed, so it is recomputed right away.
        updateBottomFill()
    }

    /**
     * 按类目 id 同步选中态，不触发 onItemClick；目标项不可见时滚动到可见位置。
     */
    fun updateSelection(itemId: Int?) {
        // A null id matches nothing, so the method returns with no change.
        val index = items.indexOfFirst { item -> itemId != null && item.id == itemId }
        if (index < 0 || index == selectedIndex) return
        selectedIndex = index
        renderSelection()
        val targetView = itemViews.getOrNull(index) ?: return
        // Posted so row positions are read after any pending layout.
        post {
            val viewportTop = scrollY
            val viewportBottom = scrollY + height
            // The container is the only child, so row top and bottom are in the same coordinates
            // as scrollY.
            if (targetView.top < viewportTop || targetView.bottom > viewportBottom) {
                // Leaves 12dp above the row, clamped at 0; a row at 20px with 12dp equal to 36px
                // scrolls to 0.
                smoothScrollTo(0, (targetView.top - dp2px(12f)).coerceAtLeast(0))
            }
        }
    }

    /**
     * 外层设置额外的底部占位高度（负值按 0 处理）。
     */
    fun updateExtraBottomContentSpace(extraSpacePx: Int) {
        val normalized = extraSpacePx.coerceAtLeast(0)
        if (extraBottomContentSpacePx == normalized) return
        extraBottomContentSpacePx = normalized
        removeCallbacks(bottomFillUpdater)
        post(bottomFillUpdater)
    }

    /**
     * 列表重建只在类目数量或内容变化时触发，常规选中不触发列表重建。
     */
    private fun rebuild() {
        // Drops any queued fill update before the views it measures are removed.
        removeCallbacks(bottomFillUpdater)
        container.removeAllViews()
        itemViews.clear()
        items.forEachIndexed { index, item ->
            val itemView = TextView(context).apply {
                text = item.title
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
                setPadding(dp2px(10f), dp2px(14f), dp2px(10f), dp2px(14f))
                minHeight = dp2px(56f)
                maxLines = 3
                ellipsize = TextUtils.TruncateAt.END
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )

                // index and item are captured per row, so each listener stays bound to its
                // position until the next rebuild.
                setOnClickListener {
                    selectedIndex = index
                    renderSelection()
                    onItemClick?.invoke(item)
                }
            }
            container.addView(itemView)
            itemViews.add(itemView)
        }
        // A fixed white spacer whose top-right corner is rounded when the last row is selected.
        container.addView(
            bottomCornerView,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dp2px(32f),
            ),
        )
        // Starts at height 0; updateBottomFill sizes it once the container has been measured.
        container.addView(
            bottomFillView,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0,
            ),
        )
        renderSelection()
        // Posted so container.measuredHeight includes the new rows.
        post(bottomFillUpdater)
    }

    /**
     * 只刷新左侧菜单的选中表现。
     */
    private fun renderSelection() {
        itemViews.forEachIndexed { index, view ->
            val selected = index == selectedIndex
            view.setTextColor(if (selected) selectedTextColor else defaultTextColor)
            view.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
            // A new drawable for each row, so rows never share drawable state.
            view.background = GradientDrawable().apply {
                setColor(if (selected) selectedBgColor else defaultBgColor)
            }
            applyGradeRadius(index, view)
        }
        applyBottomCorner()
    }

    /**
     * 选中项的上下相邻项显示圆角。
     */
    private fun applyGradeRadius(index: Int, view: TextView) {
        val radius = 16f.dp
        val background = view.background as? GradientDrawable ?: GradientDrawable()
        // GradientDrawable radii come in x/y pairs for top-left, top-right, bottom-right and
        // bottom-left, so indexes 2 and 3 form the top-right corner and 4 and 5 the bottom-right
        // corner.
        val radii = FloatArray(8)
        // With five rows and row 2 selected, row 1 gets a bottom-right corner and row 3 a
        // top-right one; with a single row, index 0 is also lastIndex and nothing is rounded.
        if (selectedIndex == 0) {
            if (index == 1) {
                radii[2] = radius
                radii[3] = radius
            }
        } else if (selectedIndex == itemViews.lastIndex) {
            if (index == selectedIndex - 1) {
                radii[4] = radius
                radii[5] = radius
            }
        } else {
            if (index == selectedIndex - 1) {
                radii[4] = radius
                radii[5] = radius
            } else if (index == selectedIndex + 1) {
                radii[2] = radius
                radii[3] = radius
            }
        }
        background.cornerRadii = radii
        view.background = background
    }

    /**
     * 最后一项选中时，底部占位的右上角显示圆角。
     */
    private fun applyBottomCorner() {
        bottomCornerView.background = GradientDrawable().apply {
            setColor(defaultBgColor)
            // The spacer sits directly below the last row, so it plays the part of the neighbour
            // below.
            if (selectedIndex == itemViews.lastIndex) {
                val radius = 16f.dp
                cornerRadii = floatArrayOf(0f, 0f, radius, radius, 0f, 0f, 0f, 0f)
            }
        }
    }

    /**
     * 补足 ScrollView 可视高度，让左栏白色背景填满左侧高度，并追加外层设置的底部占位。
     */
    private fun updateBottomFill() {
        // Before the first rebuild the filler is not attached and there is nothing to size.
        if (bottomFillView.parent != container) return
        val visibleContentHeight = height - paddingTop - paddingBottom
        val params = bottomFillView.layoutParams as? LinearLayout.LayoutParams
            ?: LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0,
            )
        // Subtracts the filler's current height: a container measured at 700 with a 100 filler
        // gives 600 of rows and spacer, so an 800 viewport needs 200 plus the extra space.
        val contentWithoutFill = (container.measuredHeight - params.height)
            .coerceAtLeast(0)
        val fillHeight = (visibleContentHeight - contentWithoutFill)
            .coerceAtLeast(0) + extraBottomContentSpacePx
        params.height = fillHeight
        bottomFillView.layoutParams = params
        // Set to GONE at zero height so the filler takes no space.
        bottomFillView.visibility = if (fillHeight <= 0) View.GONE else View.VISIBLE
    }
}
