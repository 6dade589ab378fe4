/*
 * Binds one product row of an order detail list from an OrderDetailPage, showing its rounded
 * image, its name and its quantity. A click calls itemActionListener with no arguments, so the
 * caller cannot tell from the callback which row was tapped.
 */
package com.lorlavio.classroom.ui.dslitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.OrderDetailPage
import com.lorlavio.classroom.utils.ImageLoader

/**
 * 订单详情商品列表
 */
class GoodListDslItem:BaseDslItem<OrderDetailPage>(R.layout.item_good_list) {
    var itemActionListener : () -> Unit = {}

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        data?.let { order ->
            itemHolder.img(R.id.img_good)?.let {
                ImageLoader.loadRadius(itemHolder.context, order.goodsUrl, it, 12f, R.mipmap.ic_default_square)
            }
            itemHolder.tv(R.id.tv_good_name)?.text = order.goodsName
            // The count is prefixed with "x", so a goodsNum of 3 shows as "x3".
            itemHolder.tv(R.id.tv_good_count)?.text = "x${order.goodsNum}"
            itemHolder.clickItem {
                // Nothing about the row is passed on, so a listener that needs the row must
                // capture it when the item is created.
                itemActionListener()
            }
        }

    }

}
