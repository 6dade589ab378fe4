/*
 * A horizontal picker that treats the item snapped under the centre pointer as the selection.
 * LinearSnapHelper snaps the list to the nearest item, and the scroll listener reads the snapped
 * view once scrolling goes idle. That view becomes the selection, which tells the adapter with a
 * payload to restyle the old and new rows and fires onSelectedChanged. Side padding of about half
 * the list width lets the first and last items reach the centre. setData resets the selection and
 * submits the list; after the commit it pads, scrolls to the start index and selects it without a
 * callback.
 */
package com.lorlavio.classroom.refactor.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorlavio.classroom.R

/**
 * CenterPointerPickerView
 *
 *  横向滚动 items，并将最中间的 item 作为“选择”。
 */
class CenterPointerPickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The id is the diff identity, text is the label, and isEnable only picks the colour of an
     * unselected label.
     */
    data class Item(
        val id: Long,
        val text: String,
        val isEnable: Boolean
    )

    /** 回调：停下后的真正选择项 */
    var onSelectedChanged: ((Item, Int) -> Unit)? = null
    private val rv: RecyclerView
    private val lm = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    private val snapHelper = LinearSnapHelper()
    /**
     * Tapping an item only scrolls it to the centre; the selection changes later, when the scroll
     * goes idle and the snapped view is read.
     */
    private val adapter = ItemAdapter { pos -> smoothScrollToCenter(pos) }

    private val triangle: AppCompatImageView
    private val selectedBg: View
    private var items: List<Item> = emptyList()
    /**
     * This is kept in step with the adapter's own selectedPos and stays NO_POSITION until a
     * setData commit selects an index.
     */
    private var selectedPos: Int = RecyclerView.NO_POSITION


    init {
        LayoutInflater.from(context).inflate(R.layout.view_center_pointer_picker, this, true)
        rv = findViewById(R.id.recyclerView)
        triangle = findViewById(R.id.triangle)
        selectedBg = findViewById(R.id.bg_selected)
        rv.layoutManager = lm
        rv.adapter = adapter
        rv.itemAnimator = null
        rv.overScrollMode = View.OVER_SCROLL_NEVER
        // Turning off clipping lets items draw inside the side padding added by
        // applyEdgePaddingForCenter, so the edge items stay visible.
        rv.clipToPadding = false
        // 停止滚动时吸附到最近的 item
        snapHelper.attachToRecyclerView(rv)

        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The selection is committed only at idle, so items passed during a fling never
                // fire the callback.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) updateSelectionFromSnap()
            }
        })
        // The list has width 0 before its first layout and applyEdgePaddingForCenter would return
        // early, so the call waits a frame.
        post { applyEdgePaddingForCenter() }

    }


    /**
     * This changes only the pointer and background drawables; scrolling, clicks and item colours
     * are untouched.
     */
    fun setEnable(isEnable: Boolean) {
        triangle.setImageResource(if (isEnable) R.drawable.ic_index_theme else R.drawable.ic_index_gray)
        selectedBg.setBackgroundResource(if (isEnable) R.drawable.shape_bg_theme_max else R.drawable.shape_bg_e2e2e2_max)
    }

    /** 设置数据（并滚动到 initialIndex） */
    fun setData(list: List<Item>, initialIndex: Int = 0) {
        items = list
        // The reset stops the equality guard in setSelectedInternal from skipping an index that
        // equals the old selection.
        selectedPos = RecyclerView.NO_POSITION
        adapter.submitList(list) {
            post {
                applyEdgePaddingForCenter()
                if (list.isNotEmpty()) {
                    // The start index is clamped to the list: with 4 items, 10 becomes 3 and -1
                    // becomes 0.
                    val idx = initialIndex.coerceIn(0, list.lastIndex)
                    scrollToCenter(idx)
                    // No callback fires here, and because selectedPos already equals idx, the idle
                    // snap after centring finds no change and stays silent too.
                    setSelectedInternal(idx, isCallBack = false)
                }
            }
        }
    }

    /** 当前选中的索引 */
    fun getSelectedIndex(): Int = selectedPos

    /** 当前选中的 Item（可能为 null） */
    fun getSelectedItem(): Item? = items.getOrNull(selectedPos)

    /** 程序化滚动到某个索引并设为选中 */
    fun setSelectedIndex(index: Int, smooth: Boolean = true) {
        // This only scrolls; getSelectedIndex keeps its old value until the scroll goes idle and
        // the snap updates the selection with a callback.
        if (items.isEmpty()) return
        val target = index.coerceIn(0, items.lastIndex)
        if (smooth) smoothScrollToCenter(target) else scrollToCenter(target)
    }


    private fun updateSelectionFromSnap() {
        if (items.isEmpty()) return
        // There is no snap view while nothing is laid out, so the selection is left as is.
        val snapView = snapHelper.findSnapView(lm) ?: return
        val pos = rv.getChildAdapterPosition(snapView)
        if (pos == RecyclerView.NO_POSITION) return
        setSelectedInternal(pos, isCallBack = true)
    }

    private fun setSelectedInternal(pos: Int, isCallBack: Boolean) {
        // The guard stops a repeated callback when a scroll settles back on the item already
        // selected.
        if (pos == selectedPos) return
        selectedPos = pos
        adapter.setSelectedPosition(pos)
        items.getOrNull(pos)?.let { if (isCallBack) onSelectedChanged?.invoke(it, pos) }
    }

    // ---- 居中/滚动 ----
    private fun scrollToCenter(position: Int) {
        rv.scrollToPosition(position)
        // scrollToPosition brings the item into layout, and on the next frame findViewByPosition
        // can find it so the offset to the centre is exact.
        post { smoothScrollToCenter(position) }
    }

    private fun smoothScrollToCenter(position: Int) {
        val child = lm.findViewByPosition(position)
        if (child != null) {
            val target = rv.width / 2
            val childCenter = (child.left + child.right) / 2
            // For example, with a list 400 px wide the target is 200; a child spanning 250..350
            // has its centre at 300, so the list scrolls 100 px forward.
            rv.smoothScrollBy(childCenter - target, 0)
        } else {
            // Off-screen items are scrolled so that they come to rest at the list's center.
            val scroller = object : LinearSmoothScroller(context) {
                // This returns the box centre minus the view centre. For example, a 0..400 box and
                // a 500..600 view give 200 − 550 = −350, which brings the view's centre to the
                // box's centre.
                override fun calculateDtToFit(
                    viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int
                ): Int = (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
            }
            scroller.targetPosition = position
            lm.startSmoothScroll(scroller)
        }
    }

    /** 左右填充，保证两端 item 也能居中（按第一项宽度估算）*/
    private fun applyEdgePaddingForCenter() {
        if (adapter.itemCount <= 0 || rv.width <= 0) return
        val first = lm.findViewByPosition(0)
        // Before item 0 is laid out, half the width serves as a temporary padding and the
        // measurement is retried on the next frame.
        if (first == null) {
            val half = rv.width / 2
            rv.setPadding(half, rv.paddingTop, half, rv.paddingBottom)
            post { applyEdgePaddingForCenter() }
            return
        }
        val itemWidth = first.measuredWidth.coerceAtLeast(1)
        // For example, a 400 px list with a 100 px first item gets 150 px on each side; an item
        // wider than the list gets 0.
        val side = ((rv.width - itemWidth) / 2).coerceAtLeast(0)
        // Padding is set only when it differs, since setPadding requests a new layout.
        if (rv.paddingLeft != side || rv.paddingRight != side) {
            rv.setPadding(side, rv.paddingTop, side, rv.paddingBottom)
        }
    }


    private class ItemAdapter(
        private val onClick: (pos: Int) -> Unit
    ) : ListAdapter<Item, VH>(DIFF) {

        companion object {
            /**
             * This payload marks a rebind that only restyles a row for selection, leaving the rest
             * of its binding alone.
             */
            private const val PAYLOAD_SELECTION = "payload_selection"

            private val DIFF = object : DiffUtil.ItemCallback<Item>() {
                override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean =
                    oldItem.id == newItem.id

                override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean =
                    oldItem == newItem
            }
        }

        private var selectedPos: Int = RecyclerView.NO_POSITION

        fun setSelectedPosition(newPos: Int) {
            val old = selectedPos
            if (newPos == old) return
            selectedPos = newPos
            // Both the old and the new row are notified with the payload, so only those two rows
            // are restyled through applySelection.
            if (old != RecyclerView.NO_POSITION) notifyItemChanged(old, PAYLOAD_SELECTION)
            if (newPos != RecyclerView.NO_POSITION) notifyItemChanged(newPos, PAYLOAD_SELECTION)
        }

        fun resetSelection() {
            val old = selectedPos
            selectedPos = RecyclerView.NO_POSITION
            // The highlight is cleared and only the previously selected row is rebound.
            if (old != RecyclerView.NO_POSITION) notifyItemChanged(old, PAYLOAD_SELECTION)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_center_pointer_picker, parent, false)
            return VH(v, onClick)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val item = getItem(position)
            holder.bind(
                item = item, selected = position == selectedPos
            )
        }

        override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
            if (payloads.contains(PAYLOAD_SELECTION)) {
                val selected = (position == selectedPos)
                val item = getItem(position)
                holder.applySelection(
                    selected = selected, item = item
                )
            } else {
                // 完整绑定（含文本等）
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    private class VH(
        itemView: View, onClick: (pos: Int) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {
        private val tv: TextView = itemView.findViewById(R.id.tv)

        init {
            itemView.setOnClickListener {
                // The position is NO_POSITION while the holder is detached from its data, for
                // example during an update, and such a click is ignored.
                val pos = bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) onClick(pos)
            }
        }

        fun bind(
            item: Item, selected: Boolean
        ) {
            // The plain text set here is replaced with the suffixed form when the row is selected.
            tv.text = item.text
            applySelection(selected, item)
        }

        fun applySelection(
            selected: Boolean, item: Item
        ) {
            when {
                // A selected row shows white text with 次 added, so a full bind and a payload
                // rebind give the same result.
                selected -> { // 选中：白色文字并追加“次”
                    tv.setTextColor(Color.WHITE)
                    tv.text = "${item.text}次"
                }

                else -> { // 普通
                    // An unselected enabled item gets a more opaque black than a disabled one.
                    tv.setTextColor(
                        when (item.isEnable) {
                            true -> 0xD9000000.toInt()
                            else -> 0x99000000.toInt()
                        }
                    )
                    tv.text = item.text
                }
            }
        }
    }

}
