/*
 * Lists book resources as cards showing the name, resource count, study time and cover, and taps
 * pass the item to onClick. The item whose isSelect is true gets an outlined background and a
 * current-study flag. As a ListAdapter it matches rows across lists by id and redraws a card only
 * when its new item is no longer equal to the old one, so a selection change shows only if the new
 * items compare unequal.
 */
package com.lorlavio.classroom.refactor.ui.fragment.newbook

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.BooksRankData
import com.lorlavio.classroom.databinding.ItemBookResourceListBinding
import com.lorlavio.classroom.refactor.utils.DateUtils
import com.lorlavio.classroom.utils.ImageLoader

internal class BookDetailNewBookSelectorAdapter(
    private val onClick: (BooksRankData) -> Unit
) : ListAdapter<BooksRankData, BookDetailNewBookSelectorAdapter.VH>(DIFF) {

    class VH(
        private val binding: ItemBookResourceListBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BooksRankData, onClick: (BooksRankData) -> Unit) {
            binding.tvBookName.text = item.productItemName
            // A null contentsNum is shown as 0.
            binding.tvBookBum.text = "共${item.contentsNum ?: 0L}页配套资源"
            // A null or non-positive lastStudyTime shows the not-started text; only positive
            // values go through DateUtils.formatTime.
            val lastStudyTime = item.lastStudyTime ?: 0L
            binding.tvStudyTime.text =
                if (lastStudyTime > 0L) "累计学习：" + DateUtils.formatTime(lastStudyTime)
                else "尚未开始学习"
            ImageLoader.loadRadius(
                binding.root.context,
                item.picUrl,
                binding.imgBook,
                10f,
                R.mipmap.ic_default_text
            )
            // Both the background and the current-study flag follow isSelect and are set in both
            // states, so a recycled card doesn't keep an old highlight.
            binding.csBook.setBackgroundResource(
                if (item.isSelect)
                    R.drawable.shape_white_radius_12_stroke_ffffa431_bg
                else
                    R.drawable.shape_white_radius_12_bg
            )
            binding.tvCurrentStudyFlag.visibility =
                if (item.isSelect) View.VISIBLE else View.GONE

            // The listener is reset on each bind, so a tap reports the item currently shown.
            binding.root.setOnClickListener {
                onClick(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemBookResourceListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(getItem(position), onClick)
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<BooksRankData>() {
            override fun areItemsTheSame(
                oldItem: BooksRankData,
                newItem: BooksRankData
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: BooksRankData,
                newItem: BooksRankData
            ): Boolean = oldItem == newItem
        }
    }
}
