/*
 * Shows a fixed list of CategoryItem entries as grid cells, each with a title, description, logo
 * and rounded background image. A tap passes the item to the callback given at construction. The
 * list is read by index and never changed here.
 */
package com.lorlavio.classroom.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lorlavio.classroom.data.CategoryItem
import com.lorlavio.classroom.databinding.CategoryGridItemBinding
import com.lorlavio.classroom.utils.getDp

class GridItemAdapter(
    private val context: Context,
    private val items: List<CategoryItem>,
    private val onCategoryGridItemClick:(item: CategoryItem)->Unit,
) : RecyclerView.Adapter<GridItemAdapter.GridItemViewHolder>() {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): GridItemViewHolder {
        val binding = CategoryGridItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GridItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GridItemViewHolder, position: Int) {
        holder.bind(items[position])
        // The listener captures this bind's position, so a click reports the item that was at that
        // index when the holder was bound.
        holder.itemView.setOnClickListener {
            onCategoryGridItemClick.invoke(items[position])
        }
    }

    override fun getItemCount(): Int = items.size

    private fun dpToPx(dp: Int): Int {
        return (dp * context.resources.displayMetrics.density).toInt()
    }

    inner class GridItemViewHolder(private val binding: CategoryGridItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CategoryItem) {
            binding.tvCategoryItemTitle.text = item.title
            binding.tvCategoryItemIntroduce.text = item.description
            Glide.with(context).load(item.logoUrl).into(binding.iconCategoryItem)

            // 设置背景统一的圆角
            val cornerRadius = getDp(12) // 设置统一的圆角半径为12dp
            // CenterCrop runs before RoundedCorners, so the corners are cut into the already
            // cropped bitmap instead of being trimmed away by the crop.
            Glide.with(context)
                .load(item.background)
                .transform(CenterCrop(), RoundedCorners(cornerRadius))
                .into(binding.imageCategoryItemBg)

        }
    }

}
