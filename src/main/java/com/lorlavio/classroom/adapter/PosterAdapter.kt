/*
 * Binds each SharePosterData to a poster row by loading its itemImage with Glide into imagePoster.
 * createViewBinding inflates the row and convert fills it, using mContext to start each Glide
 * request.
 */
package com.lorlavio.classroom.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.lorlavio.classroom.base.BaseViewBindingAdapter
import com.lorlavio.classroom.base.ViewBindingHolder
import com.lorlavio.classroom.data.SharePosterData
import com.lorlavio.classroom.databinding.PosterItemBinding
import com.lorlavio.classroom.utils.dp

class PosterAdapter(var mContext: Context) :
    BaseViewBindingAdapter<SharePosterData, PosterItemBinding>() {

    override fun convert(holder: ViewBindingHolder<PosterItemBinding>, item: SharePosterData) {
        // Logs the image address at error level on every bind, including rows that are recycled.
        LogUtils.e("itemImage=${item.itemImage}")
        Glide.with(mContext)
            .load(item.itemImage)
            .transform(MultiTransformation(CenterCrop(), RoundedCorners(12.dp)))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transition(DrawableTransitionOptions.withCrossFade(300))
            .into(holder.viewBinding.imagePoster)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): PosterItemBinding {
        return PosterItemBinding.inflate(inflater, parent, false)
    }
}
