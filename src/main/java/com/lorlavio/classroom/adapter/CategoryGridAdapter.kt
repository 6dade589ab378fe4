/*
 * Lays out one row per Category, each with a background image, an icon, a name and a nested grid
 * of that category's items. onBindViewHolder hands the category at its position to the inner
 * CategoryViewHolder. The holder loads the images with Glide and builds a fresh 24-column
 * GridLayoutManager and GridItemAdapter for the nested RecyclerView on every bind. The click
 * callback passed in is forwarded unchanged to GridItemAdapter, so taps on grid items reach the
 * caller as CategoryItem values.
 */
package com.lorlavio.classroom.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorlavio.classroom.data.Category
import com.lorlavio.classroom.data.CategoryItem
import com.lorlavio.classroom.databinding.LearnCenterItemBinding

class CategoryGridAdapter(
    private val context: Context,
    private val categories: List<Category>,
    private val onCategoryGridItemClick: (CategoryItem) -> Unit


) : RecyclerView.Adapter<CategoryGridAdapter.CategoryViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding =
            LearnCenterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(categories[position])
    }

    override fun getItemCount() = categories.size

    private fun dpToPx(dp: Int): Int {
        return (dp * context.resources.displayMetrics.density).toInt()
    }

    /**
     * Declared inner so bind can reach the adapter's context and click callback.
     */
    inner class CategoryViewHolder(private val binding: LearnCenterItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(category: Category) {
            Glide.with(context).load(category.beLongCategoryBackGround).into(binding.halfWidthViewBg)
            Glide.with(context).load(category.beLongCategoryIcon).into(binding.imageCategory)
            binding.tvCategory.text = category.beLongCategoryName
            // 创建并设置嵌套的 RecyclerView
            binding.categoryRecyclerView.apply {
                // 创建一个 24 列的 GridLayoutManager
                val layoutManager = GridLayoutManager(context, 24)

                val categoryItem = category

                // Each item spans gridCount of the 24 columns. For example, a gridCount of 8 fits
                // three items per row and 12 fits two. A value of 30 is capped to 24, one full
                // row, and a null item or count yields 0.
                layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // 获取当前项的 gridCount
                        val gridCount = categoryItem.items?.get(position)?.gridCount ?: 0
                        // 确保 gridCount 不超过 24
                        return if (gridCount > 24) 24 else gridCount
                    }
                }
                // If category.items is null, the adapter set below is null and the grid shows
                // nothing.
                this.layoutManager = layoutManager

                // 设置 Adapter
                adapter = category.items?.let { GridItemAdapter(context, it, onCategoryGridItemClick) }

                // 优化性能
                setHasFixedSize(true)
                // With nested scrolling off, the inner grid does not take part in nested scrolling
                // with its parent.
                isNestedScrollingEnabled = false
            }
        }
    }
}
