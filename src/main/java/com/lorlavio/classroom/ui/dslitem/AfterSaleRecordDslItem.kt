/*
 * Binds one after-sale record row: apply time, reject reason, refund type, apply reason, and a
 * status label with its own color. orderReturnStatus also decides which of the refund amount
 * block, the revoke button and the reject panel are visible, and only status 3 and the fallback
 * fill in the amount through setAmount. Tapping revoke hands the whole record to
 * clickActionListener, which does nothing by default.
 */
package com.lorlavio.classroom.ui.dslitem

import android.annotation.SuppressLint

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.AfterSaleRecord
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.setDrawableLeft
import com.lorlavio.classroom.refactor.core.extension.toCleanString

class AfterSaleRecordDslItem : BaseDslItem<AfterSaleRecord>(R.layout.item_after_sale_record) {

    public var clickActionListener: (AfterSaleRecord) -> Unit = {}

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        val data = data
        data?.let { info ->
            itemHolder.tv(R.id.tv_apply_time)?.text = info.createTime
            itemHolder.tv(R.id.tv_reject_reason)?.text = info.returnRefuseReason
            // Only returnType 1 and 2 write a label; any other value leaves the text from whatever
            // row this view showed before.
            when (data.returnType) {
                1 -> {
                    itemHolder.tv(R.id.tv_refund_type)?.text = "退货退款"
                }
                2 -> {
                    itemHolder.tv(R.id.tv_refund_type)?.text = "仅退款"
                }
            }
            // The listener is set for every status, but the button is visible only for status 1,
            // so a revoke can start only from a row still being processed.
            itemHolder.tv(R.id.tv_revoke)?.click {
                clickActionListener(data)
            }
            itemHolder.tv(R.id.tv_apply_reason)?.text = data.reason
            // Every branch sets the visibility of all three blocks, so a recycled view never keeps
            // the layout of its previous record.
            when (data.orderReturnStatus) {
                // 处理中
                1 -> {
                    itemHolder.tv(R.id.tv_after_sale_status)?.let {
                        it.text = "售后处理中"
                        it.setTextColor(ContextCompat.getColor(itemHolder.context, R.color.color_ff3c95ff))
                    }
                    itemHolder.v<ConstraintLayout>(R.id.cs_return)?.makeGone()
                    itemHolder.tv(R.id.tv_revoke)?.makeVisible()
                    itemHolder.v<LinearLayoutCompat>(R.id.ll_reject)?.makeGone()
                }
                // 已撤销
                2 -> {
                    itemHolder.tv(R.id.tv_after_sale_status)?.let {
                        it.text = "已撤销"
                        it.setTextColor(ContextCompat.getColor(itemHolder.context, R.color.color_d9000000))
                    }
                    itemHolder.v<ConstraintLayout>(R.id.cs_return)?.makeGone()
                    itemHolder.tv(R.id.tv_revoke)?.makeGone()
                    itemHolder.v<LinearLayoutCompat>(R.id.ll_reject)?.makeGone()
                }
                // 同意
                3 -> {
                    itemHolder.tv(R.id.tv_after_sale_status)?.let {
                        it.text = "已同意"
                        it.setTextColor(ContextCompat.getColor(itemHolder.context, R.color.color_FF2ACF6E))
                    }
                    itemHolder.v<ConstraintLayout>(R.id.cs_return)?.makeVisible()
                    // The amount is filled only after the block is made visible, and only in the
                    // agreed and completed cases.
                    setAmount(data, itemHolder)
                    itemHolder.tv(R.id.tv_revoke)?.makeGone()
                    itemHolder.v<LinearLayoutCompat>(R.id.ll_reject)?.makeGone()
                }
                // 拒绝
                4 -> {
                    itemHolder.tv(R.id.tv_after_sale_status)?.let {
                        it.text = "已拒绝"
                        it.setTextColor(ContextCompat.getColor(itemHolder.context, R.color.color_FFFF554C))
                    }
                    itemHolder.v<ConstraintLayout>(R.id.cs_return)?.makeGone()
                    itemHolder.tv(R.id.tv_revoke)?.makeGone()
                    itemHolder.v<LinearLayoutCompat>(R.id.ll_reject)?.makeVisible()
                }
                // 已完成
                else -> {
                    itemHolder.tv(R.id.tv_after_sale_status)?.let {
                        it.text = "已完成"
                        it.setTextColor(ContextCompat.getColor(itemHolder.context, R.color.color_ff3c95ff))
                    }
                    itemHolder.v<ConstraintLayout>(R.id.cs_return)?.makeVisible()
                    setAmount(data, itemHolder)
                    itemHolder.tv(R.id.tv_revoke)?.makeGone()
                    itemHolder.v<LinearLayoutCompat>(R.id.ll_reject)?.makeGone()
                }
            }
        }
    }

    /**
     * 退款金额
     */
    @SuppressLint("SetTextI18n")
    private fun setAmount(info: AfterSaleRecord, itemHolder: DslViewHolder) {
        // Channels 1 and 2 show a currency amount and channel 8 shows coins; any other channel
        // leaves the amount text and icon untouched.
        when (info.payChannels) {
            1, 2 -> {
                itemHolder.tv(R.id.tv_return_amount)?.let {
                    it.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    // Only the exact string CNY gets a yuan sign; every other currency, null
                    // included, gets a dollar sign, so CNY with a total of 12.5 reads ¥12.5 and
                    // USD reads $12.5.
                    it.text = if (info.currency == "CNY") "¥" + info.totalAmount else "$" + info.totalAmount
                }
            }
            8 -> {
                itemHolder.tv(R.id.tv_return_amount)?.let {
                    // Coin refunds show an icon and no currency sign. The icon is cleared in
                    // branches 1 and 2, so a recycled row does not keep it.
                    it.setDrawableLeft(R.mipmap.ic_material_detail_coin)
                    // The coin amount goes through toCleanString before display, while the
                    // currency branch concatenates the raw value.
                    it.text = info.totalAmount?.toCleanString().toString()
                }
            }
        }
    }


}
