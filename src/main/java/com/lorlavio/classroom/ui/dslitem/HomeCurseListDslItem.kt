/*
 * Binds a HomeCurseListInfoData course card: courseName goes into the title text, and coverUrl is
 * loaded into the image through ImageLoader.loadRadius with 10f, using the holder's context.
 * Nothing is bound when data is null, and the item sets no click handler of its own.
 */
package com.lorlavio.classroom.ui.dslitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.HomeCurseListInfoData
import com.lorlavio.classroom.utils.ImageLoader

class HomeCurseListDslItem : BaseDslItem<HomeCurseListInfoData>(R.layout.item_home_curse_list) {

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)

        data?.also {
            itemHolder.tv(R.id.tv_curse_name)?.apply {
                text = it.courseName
            }

            itemHolder.img(R.id.img_curse)?.also { imgView ->
                ImageLoader.loadRadius(itemHolder.context, it.coverUrl, imgView, 10f)
            }
        }
    }
}
