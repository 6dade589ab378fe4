/*
 * Binds one picture url with rounded corners and a placeholder. On tap it collects the String item
 * data of every item in the same adapter and passes them, with this item's position, to
 * previewImageAction.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.utils.ImageLoader

/**
 * 动态详情的图片: one picture of a dynamic; a tap previews all pictures of its list from this one.
 */
class DynamicPicDslItem : BaseDslItem<String>(R.layout.item_comment_pic) {

    var previewImageAction: (urls: List<String>, position: Int) -> Unit = { _, _ -> }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        data?.let { pic ->
            itemHolder.img(R.id.img_pic)?.let {
                ImageLoader.loadRadius(itemHolder.context, pic, it, 12f, R.drawable.ic_course_default)
                it.click {
                    // Without an adapter, only this picture is sent. itemPosition indexes the
                    // adapter, so it matches the urls list only when every item in the adapter
                    // holds a picture url.
                    val urls = itemDslAdapter?.dataItems?.mapNotNull { item -> item.itemData as? String }
                        ?: listOf(pic)
                    previewImageAction(urls, itemPosition)
                }
            }
        }
    }
}
