/*
 * Shows sidebar entries in a RecyclerView and highlights the one whose id equals the selected id.
 * submitWithSelection replaces the list and the selection together. Each bind compares the item's
 * id with that selection and styles the title. A click only forwards the item to onClick, so the
 * highlight moves only when the caller submits again.
 */
package com.lorlavio.classroom.refactor.ui.fragment.newbook

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.ItemBookDetailNewPointSidebarBinding
import com.lorlavio.classroom.refactor.entity.BookDetailNewPointSidebarItem
import com.lorlavio.classroom.utils.dp

/**
 * 侧栏适配器。
 */
class BookDetailNewPointSidebarAdapter(
    private val onClick: (BookDetailNewPointSidebarItem) -> Unit,
) : RecyclerView.Adapter<BookDetailNewPointSidebarAdapter.VH>() {

    private val items = mutableListOf<BookDetailNewPointSidebarItem>()
    /**
     * Only submitWithSelection sets this; it is read on every bind to decide which row is styled
     * as selected.
     */
    private var selectedId: Int? = null

    fun submitWithSelection(items: List<BookDetailNewPointSidebarItem>, targetSelectedId: Int?) {
        this.items.clear()
        this.items.addAll(items)
        this.selectedId = targetSelectedId
        // The list and the selection can both change, so every row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemBookDetailNewPointSidebarBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position]
        holder.bind(item, selected = item.id == selectedId)
        // The listener is set again on each bind, so a recycled view reports the item it now
        // shows.
        holder.itemView.setOnClickListener { onClick(item) }
    }

    class VH(
        private val binding: ItemBookDetailNewPointSidebarBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BookDetailNewPointSidebarItem, selected: Boolean) {
            binding.tvTitle.text = takeBookDetailNewPointSidebarTitle(item.title)
            // Every style property is set in both branches, so a recycled view that showed the
            // selected style is fully reset when it is bound unselected.
            binding.tvTitle.background = ContextCompat.getDrawable(
                binding.root.context,
                if (selected) R.drawable.bg_book_detail_new_point_cater_selected
                else android.R.color.transparent
            )
            binding.tvTitle.setTextColor(
                Color.parseColor(
                    if (selected) "#FF8912" else "#BF000000"
                )
            )
            binding.tvTitle.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            // 左右边距固定为 4dp，仅在不一致时重新设置
            (binding.tvTitle.layoutParams as? android.view.ViewGroup.MarginLayoutParams)?.let { lp ->
                val m = 4.dp
                // Layout params are assigned again only when a margin differs, which avoids a
                // layout request on most binds.
                if (lp.marginStart != m || lp.marginEnd != m) {
                    lp.marginStart = m; lp.marginEnd = m
                    binding.tvTitle.layoutParams = lp
                }
            }
        }
    }
}

/** A sidebar title is cut as the tab bar cuts its titles. */
private fun takeBookDetailNewPointSidebarTitle(title: String) = BookDetailNewTabAdapter.formatDisplayTabTitle(title)
