/*
 * Shows one advertisement image from a HomeAdData, loading coverUrl directly through Glide, and
 * reports clicks to adItemClickListener.
 */
package com.lorlavio.classroom.ui.dslitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.bumptech.glide.Glide
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.HomeAdData

class HomeBottomListDslItem:BaseDslItem<HomeAdData>(R.layout.item_home_ad_list) {
    var adItemClickListener : (adData : HomeAdData?) -> Unit = {}
    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        data?.let { adData ->
            itemHolder.img(R.id.img_list_ad) ?.let {
                // Glide is called without a placeholder or corner rounding.
                Glide.with(itemHolder.context).load(adData.coverUrl).into(it)
            }
            itemHolder.clickItem {
                // This passes the data property as it is when clicked, not the adData bound above,
                // which is why the listener type accepts null.
                adItemClickListener(data)
            }
        }

    }

}
