/*
 * Builds each document-library record into a card with a title, learner count, struck-through
 * original price, sale price or free label, and cover image. The base adapter calls convert for
 * each row. The learner-count visibility is decided only after the title is laid out, because the
 * rule depends on how many lines the title wraps to.
 */
package com.lorlavio.classroom.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseViewBindingAdapter
import com.lorlavio.classroom.base.ViewBindingHolder
import com.lorlavio.classroom.data.PageAppDocumentLibraryData
import com.lorlavio.classroom.databinding.DynamicResourceCategoryBinding
import com.lorlavio.classroom.refactor.core.extension.toCleanString
import com.lorlavio.classroom.utils.getLearnerCount

class DynamicResourceCategoryAdapter(private val mContext: Context) :
    BaseViewBindingAdapter<PageAppDocumentLibraryData.Record, DynamicResourceCategoryBinding>() {
    override fun convert(
        holder: ViewBindingHolder<DynamicResourceCategoryBinding>,
        item: PageAppDocumentLibraryData.Record
    ) {
        // A new listener is added on every bind and removes itself on its first call, so it runs
        // once per bind. lineCount is only valid after layout, which is why visibility is set here
        // and not inline.
        holder.viewBinding.tvCategoryTitle.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                holder.viewBinding.tvCategoryTitle.viewTreeObserver
                    .removeOnGlobalLayoutListener(this)
                // A null count counts as 0. When the title wraps, a zero count is GONE; on one
                // line it is INVISIBLE, so the view keeps its space in the layout.
                if (holder.viewBinding.tvCategoryTitle.lineCount > 1) {
                    holder.viewBinding.tvExchangeCount.visibility =
                        if ((item.exchangeCount ?: 0) > 0) View.VISIBLE else View.GONE
                } else {
                    holder.viewBinding.tvExchangeCount.visibility =
                        if ((item.exchangeCount ?: 0) > 0) View.VISIBLE else View.INVISIBLE

                }
            }
        })
        // This text is set after the listener is registered, and the listener fires on the next
        // layout pass, so it sees this title's line count.
        holder.viewBinding.tvCategoryTitle.text = item.libraryName

        holder.viewBinding.tvExchangeCount.text = "${item.exchangeCount?.getLearnerCount() ?: 0}人已学习"

        holder.viewBinding.tvCrossedPrice.visibility =
            if (item.originalPrice != null) View.VISIBLE else View.GONE
        holder.viewBinding.tvCrossedPrice.text = item.originalPrice?.toCleanString().toString()

        holder.viewBinding.tvCrossedPrice.paint.flags =
            Paint.STRIKE_THRU_TEXT_FLAG

        // Modes 0 and 2 show a 14sp free label with no coin icon. Any other mode shows the sale
        // price at 18sp beside the icon.
        when (item.saleMode) {
            0, 2 -> {
                holder.viewBinding.ivOctopusCoins.visibility = View.GONE
                holder.viewBinding.tvOctopusCoins.visibility = View.VISIBLE
                holder.viewBinding.tvOctopusCoins.text = "免费"
                holder.viewBinding.tvOctopusCoins.textSize = 14F
            }

            else -> {
                // With no sale price both the icon and the price text are hidden.
                if (item.salePrice == null) {
                    holder.viewBinding.ivOctopusCoins.visibility = View.GONE
                    holder.viewBinding.tvOctopusCoins.visibility = View.GONE
                } else {
                    holder.viewBinding.tvOctopusCoins.visibility = View.VISIBLE
                    holder.viewBinding.ivOctopusCoins.visibility = View.VISIBLE
                    holder.viewBinding.tvOctopusCoins.text = item.salePrice?.toCleanString()
                    holder.viewBinding.tvOctopusCoins.textSize = 18F
                }
            }

        }
        val options = RequestOptions()
            .transform(CenterCrop())

        // This fallback request is used only when the cover fails to load, with the same center
        // crop so the default image fills the view the same way.
        val requestBuilder = Glide.with(mContext)
            .load(R.drawable.img_resource_horizontal_default)
            .apply(options)

        Glide.with(mContext)
            .load(item.cover)
            .apply(options)
            .error(requestBuilder)
            .into(holder.viewBinding.imageDynamicCategory)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): DynamicResourceCategoryBinding {
        return DynamicResourceCategoryBinding.inflate(inflater, parent, false)
    }

}
