/*
 * Shows home menu entries on the settings page in a list the user can reorder by dragging.
 * Implementing DraggableModule turns on the base adapter's drag support. convert only draws each
 * HomeMenuData's icon, name and background.
 */
package com.lorlavio.classroom.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.chad.library.adapter.base.module.DraggableModule
import com.lorlavio.classroom.base.BaseViewBindingAdapter
import com.lorlavio.classroom.base.ViewBindingHolder
import com.lorlavio.classroom.data.HomeMenuData
import com.lorlavio.classroom.databinding.HomeMenuItemLayoutBinding

/**
 * 工作台设置页
 */

class HomeMenuDragAdapter(context: Context) :
    BaseViewBindingAdapter<HomeMenuData, HomeMenuItemLayoutBinding>(), DraggableModule {
    override fun convert(
        holder: ViewBindingHolder<HomeMenuItemLayoutBinding>,
        item: HomeMenuData
    ) {
        // A null icon or bgColor leaves that view as it is.
        item.icon?.let { holder.viewBinding.imageMenu.setImageResource(it) }
        holder.viewBinding.tvName.text = item.name
        item.bgColor?.let {
            // bgColor is a colour resource id. It is resolved to a colour int before it is given
            // to the background layout.
            holder.viewBinding.slMenuBg.setLayoutBackground(ContextCompat.getColor(context, it))
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): HomeMenuItemLayoutBinding {
        return HomeMenuItemLayoutBinding.inflate(inflater, parent, false)
    }
}
