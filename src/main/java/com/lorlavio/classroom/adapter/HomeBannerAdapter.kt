/*
 * Adapts HomeAdData entries for the Banner library. Each page inflates a layout holding one
 * ImageView and loads the entry's cover URL with Glide, center-cropped. Before loading,
 * findActivity looks up the view's activity, and no load starts if that activity is finishing or
 * destroyed.
 */
package com.lorlavio.classroom.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.HomeAdData
import com.youth.banner.adapter.BannerAdapter

class HomeBannerAdapter(context: Context, mDatas: MutableList<HomeAdData>) :
    BannerAdapter<HomeAdData, HomeBannerAdapter.BannerViewHolder>(mDatas) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        // 加载布局
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.advertisement_banner_image, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindView(
        holder: BannerViewHolder?,
        data: HomeAdData?,
        position: Int,
        size: Int
    ) {
        holder?.imageView?.let { imageView ->
            val activity = imageView.context.findActivity()
            if ((activity?.isFinishing == true) || (activity?.isDestroyed == true)) return

            // Glide.with throws IllegalArgumentException for a destroyed activity, and catching it
            // keeps the bind from crashing.
            try {
                Glide.with(imageView)
                    .load(data?.coverUrl)
                    .transform(CenterCrop())
                    .into(imageView)
            } catch (e: IllegalArgumentException) {
            }
        }
    }

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView = view.findViewById(R.id.image)
    }
}
