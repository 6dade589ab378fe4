/*
 * Binds one PayData payment option: its name and icon, a radio-style selection image chosen from
 * isSelect, and a click that passes the PayData to selectActionListener. Nothing is bound when
 * data is null.
 */
package com.lorlavio.classroom.ui.dslitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.PayData

/**
 * 支付方式列表item
 */
class PayDslItem : BaseDslItem<PayData>(R.layout.item_pay) {
    /**
     * Defaults to a no-op; this item never changes isSelect itself.
     */
    var selectActionListener: (data: PayData) -> Unit = {}

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)

        // The name and the WeChat Pay icon are written only when type equals the string wxPay; for
        // other types those views are left as they are.
        data?.also { payData ->
            if (payData.type == "wxPay") {
                itemHolder.tv(R.id.tv_pay_name)?.apply {
                    text = payData.name
                }
                itemHolder.img(R.id.img_pay_icon)?.also {
                    it.setImageResource(R.mipmap.ic_wechat_pay)
                }
            }
            if (payData.isSelect) {
                itemHolder.img(R.id.img_select)?.also {
                    it.setImageResource(R.mipmap.ic_select_circle)
                }
            } else {
                itemHolder.img(R.id.img_select)?.also {
                    it.setImageResource(R.mipmap.ic_unselect_circle)
                }
            }

            itemHolder.clickItem {
                selectActionListener.invoke(payData)
            }
        }
    }
}
