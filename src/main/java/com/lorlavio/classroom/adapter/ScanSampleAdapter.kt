/*
 * Feeds a Banner with one page per string in the list. Each page shows the string as its title,
 * plus a tip and a picture chosen by position. The holder looks up the views of the inflated
 * banner_scan_sample layout once, and onBindView only assigns values.
 */
package com.lorlavio.classroom.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlavio.classroom.R
import com.youth.banner.adapter.BannerAdapter

class ScanSampleAdapter(mType: List<String>): BannerAdapter<String, ScanSampleAdapter.BannerViewHolder>(mType){
    class BannerViewHolder(view : View) : RecyclerView.ViewHolder(view) {
        var tvTitle: TextView
        var tvTips: TextView
        var imgContent: ImageView
        init {
            tvTitle = view.findViewById(R.id.tv_title)
            tvTips = view.findViewById(R.id.tv_tips)
            imgContent = view.findViewById(R.id.img_content)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.banner_scan_sample, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindView(holder: BannerViewHolder, title: String, position: Int, size: Int) {
        holder.tvTitle.text = title
        // Only position 0 gets the first tip and ic_qr_content. Every other position, whatever the
        // list size, gets the second tip and ic_bar_content.
        holder.tvTips.text = if (position == 0) "书内二维码放在框内识别更准确" else "封底条形码放在框内识别更准确"
        holder.imgContent.setImageResource(if (position == 0) R.mipmap.ic_qr_content else R.mipmap.ic_bar_content)
    }
}
