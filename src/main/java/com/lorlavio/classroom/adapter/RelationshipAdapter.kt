/*
 * Renders SysDictItem entries as grid cells that show itemName and are styled by each item's
 * isSelect flag. convert reads the flag on every bind, so the highlight moves only when isSelect
 * changes in the data and the item is rebound. The adapter itself keeps no selection state.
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
import com.lorlavio.classroom.databinding.RelationshipItemGridBinding

class RelationshipAdapter(var mContext: Context) :
    BaseViewBindingAdapter<SysDictItem, RelationshipItemGridBinding>() {

    override fun convert(
        holder: ViewBindingHolder<RelationshipItemGridBinding>,
        item: SysDictItem
    ) {
        holder.viewBinding.tvData.text = item.itemName
        // Both branches set the background and the text colour, because a recycled cell keeps
        // whatever style its previous item gave it.
        if (item.isSelect) {
            holder.viewBinding.clRelationship.setBackgroundResource(R.drawable.shape_device_select_bg)
            holder.viewBinding.tvData.setTextColor(Color.WHITE)
        } else {
            holder.viewBinding.clRelationship.setBackgroundResource(R.drawable.shape_device_bg)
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
    ): RelationshipItemGridBinding {
        return RelationshipItemGridBinding.inflate(inflater, parent, false)
    }
}
