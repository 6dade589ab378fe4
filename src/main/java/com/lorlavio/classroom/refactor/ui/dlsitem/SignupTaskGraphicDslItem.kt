/*
 * Renders a signup task's HTML content into the item's text view with RichText, with autoplay
 * turned on, whenever the item has data.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.entity.SignupTaskDetailBean
import com.zzhoujay.richtext.RichText

class SignupTaskGraphicDslItem :
    BaseDslItem<SignupTaskDetailBean.ContentBean>(R.layout.item_signup_task_graphic) {

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        data?.let {
            // The cache directory is set from the holder's context on every bind, before from()
            // parses the HTML into the view.
            RichText.initCacheDir(itemHolder.context)
            RichText.from(it.detailsHtml)
                .autoPlay(true)
                .into(itemHolder.tv(R.id.tv_graphic));
        }
    }
}
