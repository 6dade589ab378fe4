/*
 * A list item whose data is a dimension resource id; binding turns that id into pixels and uses it
 * as the height of the container view.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.setHeight
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.base.BaseDslItem

//数据为底部空白高度的尺寸资源 id.
class EmptyFooterDslItem : BaseDslItem<Int>(R.layout.item_empty_footer) {

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        // When data is null, the container keeps its layout height, and nothing happens if the
        // view is missing.
        data?.let {
            itemHolder.view(R.id.container)
                ?.setHeight(itemHolder.context.resources.getDimensionPixelSize(it))
        }
    }
}
