/*
 * Binds CategoryByLevelData items to cells that show an icon loaded by Glide and the
 * libraryCategoryName. Each bind builds one RequestOptions and shares it between the main request
 * and an error request for a bundled default image. As a result, a failed or missing icon is drawn
 * with the same crop, corners and size.
 */
package com.lorlavio.classroom.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseViewBindingAdapter
import com.lorlavio.classroom.base.ViewBindingHolder
import com.lorlavio.classroom.data.CategoryTreeByCategoryData
import com.lorlavio.classroom.databinding.RightProductSubItemBinding
import com.lorlavio.classroom.utils.dp

class RightProductSubAdapter(val mContext: Context) :
    BaseViewBindingAdapter<CategoryTreeByCategoryData.CategoryByLevelData, RightProductSubItemBinding>() {

    override fun convert(
        holder: ViewBindingHolder<RightProductSubItemBinding>,
        item: CategoryTreeByCategoryData.CategoryByLevelData
    ) {
        // The request size is the ImageView's width as currently laid out and a fixed height of
        // 90.dp. CenterCrop fills that box before RoundedCorners rounds it with a 12.dp radius.
        val options: RequestOptions = RequestOptions()
            .transform(CenterCrop(), RoundedCorners(12.dp))
            .override(holder.viewBinding.imageRightProduct.width, 90.dp)
        val errorBuilder: RequestBuilder<Drawable> =
            Glide.with(context).load(R.drawable.img_resource_vertical_default)
                .apply(options)
        Glide.with(context).load(item.icon).apply(options).error(errorBuilder)
            .into(holder.viewBinding.imageRightProduct)
        holder.viewBinding.tvSubName.text = item.libraryCategoryName
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RightProductSubItemBinding {
        return RightProductSubItemBinding.inflate(inflater, parent, false)
    }
}
