/*
 * Binds LearnCenterCategoryData to cards. The card's background view and category icon are loaded
 * with Glide from the item's image fields, and tvCategory shows the category name.
 */
package com.lorlavio.classroom.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.lorlavio.classroom.base.BaseViewBindingAdapter
import com.lorlavio.classroom.base.ViewBindingHolder
import com.lorlavio.classroom.data.LearnCenterCategoryData
import com.lorlavio.classroom.databinding.LearnCenterItemBinding

class StudyAdapter(var mContext: Context) :
    BaseViewBindingAdapter<LearnCenterCategoryData, LearnCenterItemBinding>() {
    override fun convert(
        holder: ViewBindingHolder<LearnCenterItemBinding>,
        item: LearnCenterCategoryData
    ) {
        with(holder.viewBinding) {
            // Each image view gets its own Glide request. Loading into a view replaces the earlier
            // request on that view, so a recycled card does not keep the previous item's images.
            Glide.with(context).load(item?.beLongCategoryBackGround).into(halfWidthViewBg)
            Glide.with(context).load(item?.beLongCategoryIcon).into(imageCategory)
            tvCategory.text = item?.beLongCategoryName
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): LearnCenterItemBinding {
        return LearnCenterItemBinding.inflate(inflater, parent, false)
    }
}
