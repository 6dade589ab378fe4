/*
 * Shows a home advertisement as a list item. On bind it loads the ad's cover into the rounded
 * image and makes the whole item clickable, handing the bound HomeAdInfoData to onClickAction.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.HomeAdInfoData
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.utils.ImageLoader
import com.makeramen.roundedimageview.RoundedImageView

class VideoAdvertisementDslItem : BaseDslItem<HomeAdInfoData>(R.layout.item_video_advertisement) {

    /**
     * Defaults to a no-op, so taps do nothing until a caller assigns a handler.
     */
    var onClickAction: (HomeAdInfoData) -> Unit = {}

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        data?.let {
            itemHolder.v<RoundedImageView>(R.id.img_ad)?.let { img ->
                ImageLoader.load(
                    itemHolder.context,
                    it.coverUrl.orEmpty(),
                    img,
                    R.mipmap.ic_default_react
                )
            }
            // The handler is registered again on every bind with the current data, so a recycled
            // holder reports the item it now shows.
            itemHolder.clickItem { _ -> onClickAction(it) }
        }
    }
}
