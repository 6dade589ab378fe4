/*
 * Binds each document-library record to a card. The card shows the title, a learner count shown
 * only when positive, a struck-through original price shown only when present, a sale label chosen
 * by `saleMode`, and a cover loaded with a 12 dp rounded crop. Every visibility and text size is
 * set on each bind, because recycled views would otherwise keep the previous record's state.
 */
package com.lorlavio.classroom.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseViewBindingAdapter
import com.lorlavio.classroom.base.ViewBindingHolder
import com.lorlavio.classroom.data.PageAppDocumentLibraryData
import com.lorlavio.classroom.databinding.DataCenterCategoryItemBinding
import com.lorlavio.classroom.refactor.core.extension.toCleanString
import com.lorlavio.classroom.utils.getDp
import com.lorlavio.classroom.utils.getLearnerCount

//数据中心-动态
class DataCenterCategoryAdapter(val mContext: Context) :
    BaseViewBindingAdapter<PageAppDocumentLibraryData.Record, DataCenterCategoryItemBinding>() {

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): DataCenterCategoryItemBinding {
        return DataCenterCategoryItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: ViewBindingHolder<DataCenterCategoryItemBinding>,
        item: PageAppDocumentLibraryData.Record
    ) {
        holder.viewBinding.tvCategoryTitle.text = item.libraryName
        // A null `exchangeCount` gives "0", but the next statement hides the view whenever the
        // count is null or not above 0, so that text is never shown.
        holder.viewBinding.tvExchangeCount.text =
            "${item.exchangeCount?.let { getLearnerCount(it) } ?: 0}人已学习"
        holder.viewBinding.tvExchangeCount.visibility =
            if ((item.exchangeCount ?: 0) > 0)
                View.VISIBLE
            else
                View.GONE
        holder.viewBinding.tvCrossedPrice.visibility =
            if (item.originalPrice == null)
                View.GONE
            else
                View.VISIBLE
        // The text is only visible when `originalPrice` is non-null, so the shown value is always
        // `toCleanString`'s result.
        holder.viewBinding.tvCrossedPrice.text = "${item.originalPrice?.let { it.toCleanString() }}"
        // Set on every bind so any recycled view shows the original price struck through.
        holder.viewBinding.tvCrossedPrice.paint.flags =
            Paint.STRIKE_THRU_TEXT_FLAG
        // `saleMode` 0 or 2 shows the label "免费" at 12 sp without the coin icon. Any other value,
        // including null, shows `salePrice` at 18 sp with the icon, or hides both when `salePrice`
        // is null. The size is set in each branch because recycled views keep the last size.
        when (item.saleMode) {
            0, 2 -> { //0、2 为免费
                holder.viewBinding.ivOctopusCoins.visibility = View.GONE
                holder.viewBinding.tvOctopusCoins.visibility = View.VISIBLE
                holder.viewBinding.tvOctopusCoins.text = "免费"
                holder.viewBinding.tvOctopusCoins.textSize = 12.0f
            }

            else -> {
                if (item.salePrice != null) {
                    holder.viewBinding.tvOctopusCoins.visibility = View.VISIBLE
                    holder.viewBinding.ivOctopusCoins.visibility = View.VISIBLE
                    holder.viewBinding.tvOctopusCoins.text =
                        "${item.salePrice?.let { it.toCleanString() } ?: ""}"
                    holder.viewBinding.tvOctopusCoins.textSize = 18.0f
                } else {
                    holder.viewBinding.ivOctopusCoins.visibility = View.GONE
                    holder.viewBinding.tvOctopusCoins.visibility = View.GONE
                }
            }
        }
        // The same options are applied to the error request, so the default drawable gets the same
        // rounded crop as a real cover. A null `cover` goes straight to that error request, and
        // there is no placeholder.
        val dp = getDp(12)
        val transformations = RequestOptions()
            .transform(CenterCrop(), RoundedCorners(dp))

        Glide.with(context).load(item.cover)
            .apply(transformations)
            .error(
                Glide.with(context).load(R.drawable.ic_course_default).apply(transformations)
            ).into(holder.viewBinding.imageDynamicCategory)
    }

}
