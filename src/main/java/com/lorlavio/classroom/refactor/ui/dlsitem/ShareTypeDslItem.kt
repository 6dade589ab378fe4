/*
 * Binds one share-target cell, showing an icon picked from the numeric type in ShareTypeInfo and
 * its name text. A tap hands the whole ShareTypeInfo to itemClickListener, which the owner sets.
 * The default listener does nothing.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.ShareTypeInfo
import com.lorlavio.classroom.refactor.core.base.BaseDslItem

class ShareTypeDslItem : BaseDslItem<ShareTypeInfo>(R.layout.item_share_type) {

    /**
     * Receives the bound item on each tap. The listener is read when the tap happens, so assigning
     * it after binding still takes effect.
     */
    var itemClickListener: (ShareTypeInfo) -> Unit = {}

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)

        data?.let { shareTypeInfo ->
            itemHolder.img(R.id.img_share)?.apply {
                // Only types 0 to 6 set an icon. Any other value sets no image here, so the view
                // keeps whatever drawable it already had.
                when (shareTypeInfo.type) {
                    0 -> {
                        setImageResource(R.drawable.ic_copy_link)
                    }
                    1 -> {
                        setImageResource(R.drawable.ic_share_save)
                    }
                    2 -> {
                        setImageResource(R.drawable.ic_share_wechat)
                    }
                    3 -> {
                        setImageResource(R.drawable.ic_share_friend_moment)
                    }
                    4 -> {
                        setImageResource(R.drawable.ic_share_qq)
                    }
                    5 -> {
                        setImageResource(R.drawable.ic_share_qq_zone)
                    }
                    6 -> {
                        setImageResource(R.drawable.ic_share_dy)
                    }
                }
            }

            itemHolder.tv(R.id.tv_share_name)?.apply {
                text = shareTypeInfo.name
            }

            // The click is registered again on every bind, so the latest bound ShareTypeInfo is
            // the one passed on.
            itemHolder.clickItem {
                itemClickListener.invoke(shareTypeInfo)
            }
        }
    }

}
