/*
 * Binds note page thumbnails: each row loads its image URL with Glide, shows a two-digit page
 * number taken from its position, and draws an orange border on the selected item.
 */
package com.lorlavio.classroom.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseViewBindingAdapter
import com.lorlavio.classroom.base.ViewBindingHolder
import com.lorlavio.classroom.data.PointReadNoteData
import com.lorlavio.classroom.databinding.PointReadNoteLayoutBinding
import com.lorlavio.classroom.utils.getDp

class PointReadNoteAdapter(var mContext: Context) :
    BaseViewBindingAdapter<PointReadNoteData.Data, PointReadNoteLayoutBinding>() {


    override fun convert(
        holder: ViewBindingHolder<PointReadNoteLayoutBinding>,
        item: PointReadNoteData.Data
    ) {
        Glide.with(mContext).load(item.resourceUrl).into(holder.viewBinding.noteRoundedImageView)
        // The number comes from the adapter position, not from the data, so a row shows the right
        // number only once it has been bound at its current position; position 0 gives "01" and
        // position 11 gives "12".
        var pageNum = holder.bindingAdapterPosition + 1
        holder.viewBinding.tvPageNumber.text = if (pageNum < 10) "0" + pageNum else pageNum.toString()
        LogUtils.e("pageNum=${pageNum}  isSelect=${item.isSelect}"+"  ")

        // isSelect is compared with true, so null counts as unselected.
        if (item.isSelect == true) {
            holder.viewBinding.noteRoundedImageView.setBorderColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_FFFFA431
                )
            );
            holder.viewBinding.noteRoundedImageView.setBorderWidth(getDp(2f))
        } else {
            // The unselected border keeps the same getDp(2f) width in transparent, so toggling
            // selection changes only the color and the image keeps its size.
            holder.viewBinding.noteRoundedImageView.setBorderWidth(getDp(2f))
            holder.viewBinding.noteRoundedImageView.setBorderColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.transparent
                )
            );
        }

    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): PointReadNoteLayoutBinding {
        return PointReadNoteLayoutBinding.inflate(inflater, parent, false)
    }
}
