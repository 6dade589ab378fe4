/*
 * Binds each AppFunction menu entry into a tile. Glide loads its top icon and top background
 * image, and the function name is shown in text. A missing icon, image or name is replaced by an
 * empty string.
 */
package com.lorlavio.classroom.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseViewBindingAdapter
import com.lorlavio.classroom.base.ViewBindingHolder
import com.lorlavio.classroom.data.AppFunctionData
import com.lorlavio.classroom.databinding.TopHotMenuItemLayoutBinding

class HomeMenuAdapter(context: Context) :
    BaseViewBindingAdapter<AppFunctionData.AppFunction, TopHotMenuItemLayoutBinding>() {
    override fun convert(
        holder: ViewBindingHolder<TopHotMenuItemLayoutBinding>,
        item: AppFunctionData.AppFunction
    ) {
        // Each image load has its own default drawable, so a failed icon and a failed background
        // are replaced independently.
        Glide.with(context).load(item?.topIcon ?: "")
            .error(R.drawable.ic_default_menu)
            .into(holder.viewBinding.imageMenu)

        Glide.with(context).load(item?.topImage ?: "")
            .error(R.drawable.ic_default_menu_bg)
            .into(holder.viewBinding.rivMenuBg)

        holder.viewBinding.tvName.text = item?.functionsName ?: ""
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): TopHotMenuItemLayoutBinding {
        return TopHotMenuItemLayoutBinding.inflate(inflater, parent, false)
    }
}
