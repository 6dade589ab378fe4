/*
 * Binds one AudioAlbum as a document row showing its title and formatted file size. Taps are
 * forwarded to clickActionListener with the album and its adapter position.
 */
package com.lorlavio.classroom.ui.dslitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.refactor.core.extension.setFileText

class BookResourcePdfDslItem : BaseDslItem<AudioAlbum>(R.layout.item_book_resource_pdf) {
    var clickActionListener: (audioAlbum: AudioAlbum, index: Int) -> Unit = { _, _ -> }
    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        data?.let {
            itemHolder.tv(R.id.tv_title)?.text = it.businessName
            // A null appMaterialSize is formatted as 0.0 rather than leaving the size text empty.
            itemHolder.tv(R.id.tv_size)?.setFileText(it.appMaterialSize ?: 0.0)
            itemHolder.clickItem { _ ->
                clickActionListener.invoke(it, itemPosition)
            }

        }
    }
}
