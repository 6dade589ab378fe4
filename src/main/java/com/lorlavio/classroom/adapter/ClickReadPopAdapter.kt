/*
 * Binds each bottom-toolbar action to a popup row showing its name, its icon and an optional VIP
 * tag. The tag's look comes from VipRightsUiStyle.fromAvailable applied to the action's SKU data.
 * Whether the tag shows also decides the root's top margin. The base adapter inflates rows through
 * createViewBinding and fills them through convert.
 */
package com.lorlavio.classroom.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.angcyo.dsladapter.elseNull
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseViewBindingAdapter
import com.lorlavio.classroom.base.ViewBindingHolder
import com.lorlavio.classroom.data.BottomToolBarAction
import com.lorlavio.classroom.databinding.ClickReadPopLayoutBinding
import com.lorlavio.classroom.refactor.core.extension.setMargin
import com.lorlavio.classroom.refactor.entity.VipRightsUiStyle

/**
 * create adapter
 */
class ClickReadPopAdapter(
    var mContext: Context
) : BaseViewBindingAdapter<BottomToolBarAction, ClickReadPopLayoutBinding>() {

    override fun convert(
        holder: ViewBindingHolder<ClickReadPopLayoutBinding>,
        item: BottomToolBarAction
    ) {
        holder.viewBinding.apply {
            tvName.text = item.displayName
            // The tag is hidden at the start of each bind because rows are recycled; only the
            // qualifying branch below makes it visible again.
            tvVipTag.visibility = View.GONE
            imageAction.setImageResource(item.actionType.imgRes)
            item.skuRights?.let { rights ->
                val style = VipRightsUiStyle.fromAvailable(rights.funcSkuData)
                // The tag shows only when the rights are a SKU function and fromAvailable returned
                // a style, and in that case the root margin drops to 0. Every other path sets a
                // dp_16 top margin, so tagged and untagged rows get different top spacing.
                if (rights.isSkuFunction() && style != null) {
                    tvVipTag.setBackgroundResource(style.flagBg)
                    tvVipTag.setTextColor(context.getColor(style.textColor))
                    tvVipTag.text = rights.funcSkuData?.displayName
                    tvVipTag.visibility = View.VISIBLE
                    clRoot.setMargin(0, 0, 0, 0)
                } else {
                    tvVipTag.visibility = View.GONE
                    clRoot.setMargin(0, context.resources.getDimensionPixelSize(R.dimen.dp_16), 0, 0)
                }
            }.elseNull {
                // Reached when skuRights is null: no tag, and the same dp_16 top margin as the
                // non-qualifying case.
                clRoot.setMargin(0, context.resources.getDimensionPixelSize(R.dimen.dp_16), 0, 0)
            }
        }
    }

    /**
     * 创建ViewBinding
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ClickReadPopLayoutBinding {
        return ClickReadPopLayoutBinding.inflate(inflater, parent, false)
    }
}
