/*
 * Binds a CorrelationBookInfoBean into a row: the cover comes from picUrl and the title is shown
 * as text. Tapping the row passes the bean to clickActionListener, which defaults to doing
 * nothing.
 */
package com.lorlavio.classroom.ui.dslitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.entity.CorrelationBookInfoBean
import com.lorlavio.classroom.utils.ImageLoader

class CorrelationBookDslItem:BaseDslItem<CorrelationBookInfoBean>(R.layout.item_correlation_book) {

    var clickActionListener : (CorrelationBookInfoBean) -> Unit = { }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)

        data?.run {
            itemHolder.img(R.id.img_cover)?.run {
                // orEmpty hands the loader a non-null string when picUrl is null.
                ImageLoader.load(itemHolder.context, picUrl.orEmpty(),this,R.mipmap.ic_default_text)
            }
            itemHolder.tv(R.id.tv_book_name)?.run {
                text = title
            }
            itemHolder.clickItem {
                // Inside data?.run, this is the bean itself, so the listener receives the bound
                // data object.
                clickActionListener(this)
            }
        }
    }

}
