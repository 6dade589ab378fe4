/*
 * Shows each SysDictItem as a grid cell that can be selected. The cell is drawn selected or not
 * according to isSelect, and taps are reported as the cell's adapter position through itemClick.
 */
package com.lorlavio.classroom.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseViewBindingAdapter
import com.lorlavio.classroom.base.ViewBindingHolder
import com.lorlavio.classroom.data.SysDictItem
import com.lorlavio.classroom.databinding.IdentityItemGridBinding

class IdentityChildAdapter(var mContext:Context,private val itemClick: (Int) -> Unit): BaseViewBindingAdapter<SysDictItem,IdentityItemGridBinding>() {
    override fun convert(
        holder: ViewBindingHolder<IdentityItemGridBinding>,
        item: SysDictItem
    ) {
        holder.viewBinding.tvData.text = item.itemName

        // The position is read when the cell is clicked, so it matches the cell's place at that
        // moment.
        holder.viewBinding.clIdentity.setOnClickListener {
            itemClick.invoke(holder.adapterPosition)
        }
        // Both branches set the background and the text colour, so a recycled cell never keeps the
        // other state. A selected cell gets white text on the select background; any other cell
        // gets the normal background and a colour resource.
        if(item.isSelect){
            holder.viewBinding.clIdentity.setBackgroundResource(R.drawable.shape_device_select_bg)
            holder.viewBinding.tvData.setTextColor(Color.WHITE)
        }else{
            holder.viewBinding.clIdentity.setBackgroundResource(R.drawable.shape_device_bg)
            holder.viewBinding.tvData.setTextColor(ContextCompat.getColor(mContext,R.color.color_d9000000))
        }

    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): IdentityItemGridBinding {
        return IdentityItemGridBinding.inflate(inflater, parent, false)
    }

}
