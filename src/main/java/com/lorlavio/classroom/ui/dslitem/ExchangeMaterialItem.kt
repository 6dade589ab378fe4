/*
 * Binds one ExchangeMaterialListInfo as a card, loading its cover with 12f rounded corners and the
 * rectangular default image, and showing libraryName as the title. A click hands the bound
 * material to clickAction, and the default clickAction does nothing.
 */
package com.lorlavio.classroom.ui.dslitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.ExchangeMaterialListInfo
import com.lorlavio.classroom.utils.ImageLoader

class ExchangeMaterialItem : BaseDslItem<ExchangeMaterialListInfo>(R.layout.item_exchange_material) {
    var clickAction: (material: ExchangeMaterialListInfo) -> Unit = {}

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        // A null data skips all binding, including the click handler.
        data?.let { material ->
            itemHolder.img(R.id.img_material_cover)?.let { imageView ->
                ImageLoader.loadRadius(itemHolder.context, material.cover, imageView, 12f, R.mipmap.ic_default_react)
            }
            itemHolder.tv(R.id.tv_material_name)?.text = material.libraryName
            // The material captured here is the object delivered on click.
            itemHolder.clickItem { clickAction(material) }
        }
    }
}
