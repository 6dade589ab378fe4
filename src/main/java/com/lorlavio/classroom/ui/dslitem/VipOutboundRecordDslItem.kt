/*
 * Shows one transaction row from the bound WeekRecord: business name, an amount signed by
 * recordStatus, and the transaction time.
 */
package com.lorlavio.classroom.ui.dslitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.WeekRecord

class VipOutboundRecordDslItem : BaseDslItem<WeekRecord>(R.layout.item_vip_out_bound_record) {

    /**
     * The owner sets this. A value of 1 shows "+amount" and 2 shows "-amount", each in its own
     * color; any other value leaves the count text and color as the layout or an earlier bind left
     * them.
     */
    var recordStatus = 0


    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)

        data?.let { info ->
            itemHolder.tv(R.id.tv_bill_name)?.text = info.businessName
            when (recordStatus) {
                1 -> {
                    itemHolder.tv(R.id.tv_bill_count)?.run {
                        this.text = "+" + info.amount
                        this.setTextColor(itemHolder.context.getColor(R.color.color_ffff8912))
                    }
                }

                2 -> {
                    itemHolder.tv(R.id.tv_bill_count)?.run {
                        this.text = "-" + info.amount
                        this.setTextColor(itemHolder.context.getColor(R.color.color_d9000000))
                    }
                }
            }

            itemHolder.tv(R.id.tv_time)?.run {
                // A null transaction time shows an empty string.
                text = info.transactionTime ?: ""
            }
        }
    }

}
