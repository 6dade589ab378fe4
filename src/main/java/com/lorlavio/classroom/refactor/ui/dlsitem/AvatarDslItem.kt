/*
 * Binds one avatar choice by loading the drawable resource resId into a rounded image. The image
 * gets an orange border when isSelect is true and a transparent one otherwise. A tap passes the
 * bean to onSelectedListener, but this item never changes isSelect. The owner must update the
 * beans and bind again for the highlight to move.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.entity.AvatarResourcesDataInfo
import com.lorlavio.classroom.utils.ImageLoader
import com.makeramen.roundedimageview.RoundedImageView

class AvatarDslItem : BaseDslItem<AvatarResourcesDataInfo>(R.layout.item_avatar) {
    var onSelectedListener: (AvatarResourcesDataInfo) -> Unit = {}

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        data?.let { data ->
            itemHolder.v<RoundedImageView?>(R.id.riv_avatar)
                ?.run { ImageLoader.loadRes(itemHolder.context, data.resId, this) }

            // Both branches set the border colour, so a recycled view never keeps the previous
            // item's highlight.
            if (data.isSelect) {
                itemHolder.v<RoundedImageView?>(R.id.riv_avatar)
                    ?.run { borderColor = itemHolder.context.getColor(R.color.color_ffff8912) }
            } else {
                itemHolder.v<RoundedImageView?>(R.id.riv_avatar)
                    ?.run { borderColor = itemHolder.context.getColor(R.color.transparent) }
            }

            // This hands the same bean instance to the listener, so changes the listener makes are
            // seen on the next bind.
            itemHolder.clickItem {
                onSelectedListener(data)
            }
        }
    }
}
