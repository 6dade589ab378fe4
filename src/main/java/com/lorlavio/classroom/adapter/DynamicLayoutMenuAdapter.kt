/*
 * Shows a menu of app functions, using either a horizontal or a vertical item layout. One
 * adapter-wide flag picks the layout for all items. Both holder types hand off to the shared
 * updateView. updateView loads the icon, loads a rounded background with a rounded default as
 * fallback, sets the name and sets the click that reports the item.
 */
package com.lorlavio.classroom.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.AppFunctionData
import com.lorlavio.classroom.utils.getDp
import com.makeramen.roundedimageview.RoundedImageView

class DynamicLayoutMenuAdapter(
    private val context: Context,
    private val items: List<AppFunctionData.AppFunction>?,
    private val omMenuItemViewClick: (item: AppFunctionData.AppFunction) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_HORIZONTAL = 0
        const val VIEW_TYPE_VERTICAL = 1
    }

    /**
     * The flag applies to every position at once. It takes effect only when RecyclerView asks
     * again for view types, that is, when items are bound again.
     */
    var isHorizontalMode = false

    override fun getItemViewType(position: Int): Int {
        return if (isHorizontalMode) VIEW_TYPE_HORIZONTAL else VIEW_TYPE_VERTICAL
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so no rows are shown.
        return items?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0 inflates the horizontal layout and any other type inflates the vertical one.
        return if (viewType == VIEW_TYPE_HORIZONTAL) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.top_menu_item_horizontal, parent, false
            )
            HorizontalViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.top_menu_item_vertical, parent, false
            )
            VerticalViewHolder(view)
        }
    }

    /**
     * Both holder types bind the same way; the only difference is the inflated layout, so both
     * must contain the ids that updateView looks up.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HorizontalViewHolder) {
            holder.bind(items?.get(position))
        } else if (holder is VerticalViewHolder) {
            holder.bind(items?.get(position))
        }
    }

    /**
     * The views are looked up on every bind instead of being kept in the holder. The icon,
     * background and name ids must exist in both layouts.
     */
    private fun updateView(itemView: View, item: AppFunctionData.AppFunction?) {
        val menuImg = itemView.findViewById<RoundedImageView>(R.id.image_menu)
        val menuBgImg = itemView.findViewById<RoundedImageView>(R.id.riv_menu_bg)
        val tvMenuName = itemView.findViewById<AppCompatTextView>(R.id.tv_name)

        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped image.
        // RoundedCorners takes a radius in pixels, here taken from 12.getDp().
        val options = RequestOptions()
            .transform(CenterCrop(), RoundedCorners(12.getDp()))
        // This request is not loaded by itself; it is the error fallback for the background. It
        // shares the options so the default image gets the same crop and corners as a loaded one.
        val defaultImage =
            Glide.with(context)
                .load(R.drawable.ic_default_menu_bg) // 默认图片
                .apply(
                    options)

        // 加载图标
        Glide.with(context).load(item?.topIcon).error(R.drawable.ic_default_menu)
            .into(menuImg)

        // 加载背景（支持网络图片和默认圆角图）
        Glide.with(context)
            .load(item?.topImage)
            .apply(options)
            .error(defaultImage)
            .into(menuBgImg)
        // A null item or null name shows empty text.
        val functionsName = item?.functionsName ?: ""
        tvMenuName.text = functionsName
        // The listener is set again on every bind, so a recycled view always reports the item it
        // currently shows. A tap on a row with a null item does nothing.
        itemView.setOnClickListener {
            item?.let {
                omMenuItemViewClick(it)
            }
        }
    }

    // ViewHolder for horizontal layout
    inner class HorizontalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: AppFunctionData.AppFunction?) {
            updateView(itemView, item)
        }
    }

    // ViewHolder for vertical layout
    inner class VerticalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: AppFunctionData.AppFunction?) {
            updateView(itemView, item)
        }
    }
}
