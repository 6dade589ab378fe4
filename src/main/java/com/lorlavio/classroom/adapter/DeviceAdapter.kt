/*
 * Shows device dictionary items as selectable rows. The row's background and text colour follow
 * each item's isSelect flag: a highlighted background with white text when selected, the default
 * background with dark text otherwise. Each bind also writes the item name and holder position to
 * the log at error level.
 */
package com.lorlavio.classroom.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseViewBindingAdapter
import com.lorlavio.classroom.base.ViewBindingHolder
import com.lorlavio.classroom.data.SysDictItem
import com.lorlavio.classroom.databinding.DeviceItemBinding

class DeviceAdapter(var mContext: Context) :
    BaseViewBindingAdapter<SysDictItem, DeviceItemBinding>() {
    override fun convert(holder: ViewBindingHolder<DeviceItemBinding>, item: SysDictItem) {
        LogUtils.e("itemName=${item.itemName}")
        holder.viewBinding.tvData.text = item.itemName
        LogUtils.e(" adapterPosition=${holder.adapterPosition} isSelect=${item.isSelect}")
        // Every branch resets both the background and the text colour, so a recycled row cannot
        // carry over the previous item's selection look.
        if (item.isSelect) {
            holder.viewBinding.clDevice.setBackgroundResource(R.drawable.shape_device_select_bg)
            holder.viewBinding.tvData.setTextColor(android.graphics.Color.WHITE)
        } else {
            holder.viewBinding.clDevice.setBackgroundResource(R.drawable.shape_device_bg)
            holder.viewBinding.tvData.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_d9000000
                )
            )
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): DeviceItemBinding {
        return DeviceItemBinding.inflate(inflater, parent, false)
    }
}
