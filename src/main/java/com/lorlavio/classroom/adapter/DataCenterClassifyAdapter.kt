/*
 * Binds each CategoryModel to a classify item view inside the base view-binding adapter:
 * createViewBinding inflates the item layout, and convert fills it in. convert sets spacing by
 * position and shows the display name. It then picks a wide or narrow image width and a default
 * drawable, depending on whether the item is the BOOK_SUPPORT category, and loads the icon with
 * Glide.
 */
package com.lorlavio.classroom.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseViewBindingAdapter
import com.lorlavio.classroom.base.ViewBindingHolder
import com.lorlavio.classroom.data.CategoryModel
import com.lorlavio.classroom.data.HomeCategoryEnum
import com.lorlavio.classroom.databinding.DataCenterClassifyItemBinding
import com.lorlavio.classroom.refactor.core.extension.setMargin
import com.lorlavio.classroom.refactor.core.extension.setWidth

class DataCenterClassifyAdapter(val mContext: Context) :
    BaseViewBindingAdapter<CategoryModel, DataCenterClassifyItemBinding>() {

    override fun createViewBinding(
        inflater: LayoutInflater, parent: ViewGroup
    ): DataCenterClassifyItemBinding =
        DataCenterClassifyItemBinding.inflate(inflater, parent, false)

    override fun convert(
        holder: ViewBindingHolder<DataCenterClassifyItemBinding>,
        item: CategoryModel
    ) {
        holder.viewBinding.run {
            // 设置间距
            val commonMargin = mContext.resources.getDimensionPixelSize(R.dimen.dp_12)
            // The first row, or the only row, gets commonMargin in the first two setMargin
            // arguments; later rows get it only in the second, so the leading gap appears once at
            // the start of the list.
            if (itemCount == 1 || holder.adapterPosition == 0) {
                container.setMargin(commonMargin, commonMargin, 0, 0)
            } else {
                container.setMargin(0, commonMargin, 0, 0)
            }


            tvDataCenterName.text = item.displayName
            // BOOK_SUPPORT items use the horizontal default drawable; every other homeEnum,
            // including null, fails this comparison and uses the vertical one.
            val resId = if (item.homeEnum == HomeCategoryEnum.BOOK_SUPPORT.value) {
                R.drawable.img_resource_horizontal_default
            } else
                R.drawable.img_resource_vertical_default


            // The same default drawable is the placeholder while loading and the error image if
            // loading fails; CenterCrop fills the view at whatever width is set below.
            val options = RequestOptions()
                .placeholder(ContextCompat.getDrawable(context, resId))
                .error(ContextCompat.getDrawable(context, resId))
                .transform(CenterCrop())

            // The width follows the same BOOK_SUPPORT test as the drawable: 120dp for the
            // horizontal case, 68dp otherwise.
            imageDataCenter.setWidth(
                imageDataCenter.resources.getDimensionPixelSize(
                    if (item.homeEnum == HomeCategoryEnum.BOOK_SUPPORT.value) R.dimen.dp_120 else R.dimen.dp_68
                )
            )
            if (item.homeEnum == HomeCategoryEnum.BOOK_SUPPORT.value) {
                Glide.with(context)
                    .load(item.icon)
                    .apply(options)
                    .into(imageDataCenter)

            } else {

                Glide.with(context)
                    .load(item.icon)
                    .apply(options)
                    .into(imageDataCenter)
            }
        }
    }
}
