/*
 * Shows book-detail items as one line of plain text each, in a ListAdapter that diffs by stableId
 * and by full equality. Each row's click hands its bound item to the callback.
 */
package com.lorlavio.classroom.refactor.ui.fragment.newbook

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorlavio.classroom.databinding.ItemBookDetailNewTextBinding
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewUiItem

/**
 * Binds each item as a single line of compact text and forwards clicks.
 */
class BookDetailNewTextAdapter(
    private val onClick: (BookDetailNewUiItem) -> Unit = {}
) : ListAdapter<BookDetailNewUiItem, BookDetailNewTextAdapter.VH>(DIFF) {

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<BookDetailNewUiItem>() {
            // Rows sharing a stableId count as the same row, and any other field difference
            // triggers a rebind rather than a remove and insert.
            override fun areItemsTheSame(oldItem: BookDetailNewUiItem, newItem: BookDetailNewUiItem): Boolean = oldItem.stableId == newItem.stableId
            override fun areContentsTheSame(oldItem: BookDetailNewUiItem, newItem: BookDetailNewUiItem): Boolean = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemBookDetailNewTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // The listener is replaced on every bind, so a recycled row reports the item it currently
        // shows.
        holder.itemView.setOnClickListener { onClick(item) }
    }

    class VH(private val binding: ItemBookDetailNewTextBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BookDetailNewUiItem) {
            // The when has no else branch, so every item subtype must be listed. A Directory with
            // level 2, expanded, titled "A" renders as four spaces then "v A". A locked Content
            // flagged lastStudy gets the locked prefix and the last-study suffix.
            binding.tvText.text = when (item) {
                is BookDetailNewUiItem.Directory -> "  ".repeat(item.level) + (if (item.expanded) "v" else ">") + " ${item.title}"
                is BookDetailNewUiItem.Content -> (if (item.locked) "[locked] " else "") + item.title + if (item.lastStudy) "  上次学习" else ""
                is BookDetailNewUiItem.PointChapterGrid -> item.title + "  ${item.chapterCount}页"
                is BookDetailNewUiItem.PointReadingEntry -> (if (item.locked) "[locked] " else "") + item.title
                is BookDetailNewUiItem.Media -> (if (item.locked) "[locked] " else "") + item.title + if (item.lastStudy) "  上次学习" else ""
                is BookDetailNewUiItem.AlbumHeader -> item.title
                is BookDetailNewUiItem.PlayAllBar -> "${item.countText}    ${item.playText}"
                is BookDetailNewUiItem.ResourceSectionHeader -> item.title
                is BookDetailNewUiItem.ResourceLeftCategory -> item.title
                is BookDetailNewUiItem.Empty -> item.text
            }
        }
    }
}
