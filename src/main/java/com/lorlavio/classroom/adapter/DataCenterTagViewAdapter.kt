/*
 * Shows category tags whose look depends on each item's tagSelect flag. A selected tag gets the
 * selected view state, bold text and an orange outline. Any other tag gets normal weight and a
 * transparent outline.
 */
package com.lorlavio.classroom.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseViewBindingAdapter
import com.lorlavio.classroom.base.ViewBindingHolder
import com.lorlavio.classroom.data.CategoryTreeByCategoryData
import com.lorlavio.classroom.databinding.DataCenterTagViewLayoutBinding

class DataCenterTagViewAdapter(var mContext: Context) :
    BaseViewBindingAdapter<CategoryTreeByCategoryData, DataCenterTagViewLayoutBinding>() {
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): DataCenterTagViewLayoutBinding {
        return DataCenterTagViewLayoutBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: ViewBindingHolder<DataCenterTagViewLayoutBinding>,
        item: CategoryTreeByCategoryData
    ) {
        holder.viewBinding.tvTag.text = item.libraryCategoryName
        // A null tagSelect counts as unselected, here and in the checks below.
        holder.viewBinding.tvTag.isSelected = item.tagSelect ?: false
        holder.viewBinding.tvTag.setTypeface(Typeface.defaultFromStyle(if (item.tagSelect == true) Typeface.BOLD else Typeface.NORMAL))
        // Both branches set the stroke colour, so a recycled tag view never keeps the outline of
        // the item it showed before.
        if (item.tagSelect == true) {
            holder.viewBinding.slTagView.strokeColor = ContextCompat.getColor(mContext, R.color.color_ffff8912)
        } else {
            holder.viewBinding.slTagView.strokeColor = ContextCompat.getColor(mContext, R.color.transparent)
        }
    }

}
