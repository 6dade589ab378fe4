/*
 * Supplies HomeAdData covers to a banner from the youth banner library. onCreateHolder inflates
 * banner_image for each page, and onBindView loads the item's coverUrl into that page's image with
 * Glide, cropped and with rounded corners.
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.HomeAdData
import com.lorlavio.classroom.utils.getDp
import com.youth.banner.adapter.BannerAdapter

class ImageBannerAdapter(
    private val context: Context,
    mDatas: List<HomeAdData?>
) : BannerAdapter<HomeAdData, ImageBannerAdapter.BannerViewHolder>(mDatas as MutableList<HomeAdData>?) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.banner_image, parent, false)
        return BannerViewHolder(view)
    }
    override fun onBindView(holder: BannerViewHolder?, data: HomeAdData?, position: Int, size: Int) {
        holder?.imageView?.let {
            // CenterCrop is listed before RoundedCorners, so the corners are rounded on the
            // cropped image. The corner radius comes from getDp(12).
            Glide.with(context).load(data?.coverUrl)
                .transform(CenterCrop(),
                    RoundedCorners(getDp(12))).into(it)
        }
    }
    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView

        /**
         * The image view is looked up once per holder and reused on every later bind.
         */
        init {
            imageView = view.findViewById(R.id.image)
        }
    }
}
