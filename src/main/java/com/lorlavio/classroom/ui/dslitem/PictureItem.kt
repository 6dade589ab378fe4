/*
 * Shows one image from a String source loaded through ImageLoader.load, and any tap on the item
 * calls dismissActionListener with no arguments. When data is null, the image is not loaded and no
 * click handler is set.
 */
package com.lorlavio.classroom.ui.dslitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.utils.ImageLoader

/**
 * 展示图片item
 */
class PictureItem : BaseDslItem<String>(R.layout.item_picture) {
    var dismissActionListener: () -> Unit = {}

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)

        data?.also {
            itemHolder.img(R.id.img_picture)?.also { imgView ->
                ImageLoader.load(itemHolder.context, it, imgView)
            }

            itemHolder.clickItem {
                dismissActionListener.invoke()
            }
        }
    }
}
