/*
 * Shows the title of each CategoryItem as a single text row. createViewBinding inflates the row
 * and convert sets its tvRecentLearn text.
 */
package com.lorlavio.classroom.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorlavio.classroom.base.BaseViewBindingAdapter
import com.lorlavio.classroom.base.ViewBindingHolder
import com.lorlavio.classroom.data.CategoryItem
import com.lorlavio.classroom.databinding.LearnRecentItemBinding

class RecentLearnAdapter (context: Context): BaseViewBindingAdapter<CategoryItem, LearnRecentItemBinding>() {
    override fun convert(holder: ViewBindingHolder<LearnRecentItemBinding>, item: CategoryItem) {
        holder.viewBinding.tvRecentLearn.text = item.title
    }
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): LearnRecentItemBinding {
        // attachToRoot is false because the parent only supplies layout params, and the list
        // attaches the row itself.
        return LearnRecentItemBinding.inflate(inflater, parent, false)
    }
}
