/*
 * Binds one order record into a list row. The row shows the order number with a copy button, a
 * nested list of the order's goods, a coloured status label, a paid or unpaid amount line, and a
 * block chosen by pay method that holds the type label, the pay-info panel and the action button.
 * The host should set payActionListener and jumpActionListener before rows are bound, since all
 * taps are routed to them. Row taps and goods taps skip the jump for "register" and "redeem"
 * orders.
 */
package com.lorlavio.classroom.ui.dslitem

import android.annotation.SuppressLint
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.Record
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.utils.AppSystemUtils
import com.lorlavio.classroom.utils.ToastCustomer
import com.lorlavio.classroom.widget.ORecyclerView

class MyOrderDslItem : BaseDslItem<Record>(R.layout.item_my_order) {
    /**
     * Called only by the "继续支付" button on unpaid orders, with the record and the row's goods list
     * view; the default does nothing.
     */
    var payActionListener: (data: Record, rvGood: ORecyclerView) -> Unit = { _, _ -> }
    /**
     * Called by the row tap, by a goods item tap and by the "查看订单" button, each with the bound
     * record.
     */
    var jumpActionListener: (data: Record) -> Unit = {}

    @SuppressLint("SetTextI18n")
    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        // With no record attached, binding stops after the base bind, so the views keep whatever
        // the previous binding set.
        val data = data ?: return
        itemHolder.tv(R.id.tv_order_num)?.text = "订单：${data.orderNo}"

        itemHolder.img(R.id.img_copy)?.click {
            // A null order number copies an empty string.
            AppSystemUtils.clipboardData(itemHolder.context, data.orderNo ?: "")
            ToastCustomer.show("已复制")
        }
        itemHolder.v<ORecyclerView>(R.id.rv_good)?.apply {
            val allList = data.orderDetailPageDTOList
            // On the first page, old goods items are cleared and the adapter is refreshed before
            // the new list is applied.
            if (pageIndex == 1) {
                dslAdapter.clearItems()
                dslAdapter.updateAllDataItem(FilterParams(shakeDelay = 300L))
            }
            // All goods of the order are shown as a single page
            dslAdapter.updateData {
                // With a page size of Int.MAX_VALUE the whole goods list fits on one page. For
                // pageIndex 1 this gives updatePage 0.
                updatePage = (pageIndex - 1) * Int.MAX_VALUE
                pageSize = Int.MAX_VALUE
                updateDataList = allList
                // Each goods entry is bound to a GoodListDslItem. Its tap forwards to
                // jumpActionListener unless the pay method is "register" or "redeem".
                updateOrCreateItem = { dslAdapterItem, _, _ ->
                    updateOrCreateItemByClass(GoodListDslItem::class.java, dslAdapterItem) {
                        (this as GoodListDslItem).itemActionListener = {
                            if (data.payMethod != "register" && data.payMethod != "redeem") {
                                jumpActionListener.invoke(data)
                            }
                        }
                    }
                }
            }
            // A null list counts as 0. A list of 3 goods gives 3 < Int.MAX_VALUE, so noLoadMore is
            // true and the adapter is marked as having no more data.
            noLoadMore = (allList?.size ?: 0) < Int.MAX_VALUE
            if (noLoadMore) {
                dslAdapter.toLoadNoMore()
            } else {
                dslAdapter.toLoadMoreEnd()
            }
            // After a first-page reload, the goods list scrolls back to its top.
            if (pageIndex == 1) {
                scrollToPosition(0)
            }
        }
        itemHolder.tv(R.id.tv_order_status)?.apply {
            // Orange marks the pending and refund states (1, 2, 5, 6, 9, 10), blue marks 7, and
            // grey marks 3, 4 and 8. There is no else branch, so any other code keeps the text and
            // colour from an earlier binding.
            when (data.orderStatus) {
                1 -> {
                    text = "待支付"
                    setTextColor(ContextCompat.getColor(itemHolder.context, R.color.color_ffff8912))
                }
                2 -> {
                    text = "待发货"
                    setTextColor(ContextCompat.getColor(itemHolder.context, R.color.color_ffff8912))
                }
                10 -> {
                    text = "仅退款"
                    setTextColor(ContextCompat.getColor(itemHolder.context, R.color.color_ffff8912))
                }
                6 -> {
                    text = "已退货退款"
                    setTextColor(ContextCompat.getColor(itemHolder.context, R.color.color_ffff8912))
                }
                5 -> {
                    text = "退款中"
                    setTextColor(ContextCompat.getColor(itemHolder.context, R.color.color_ffff8912))
                }
                9 -> {
                    text = "部分退货退款"
                    setTextColor(ContextCompat.getColor(itemHolder.context, R.color.color_ffff8912))
                }
                7 -> {
                    text = "售后处理中"
                    setTextColor(ContextCompat.getColor(itemHolder.context, R.color.color_ff3c95ff))
                }
                4, 3 -> {
                    text = "已完成"
                    setTextColor(ContextCompat.getColor(itemHolder.context, R.color.color_99000000))
                }
                8 -> {
                    text = "已取消"
                    setTextColor(ContextCompat.getColor(itemHolder.context, R.color.color_99000000))
                }
            }
        }
        // Statuses 1 and 8 get the unpaid prefix; every other status, null included, gets the paid
        // one.
        itemHolder.tv(R.id.tv_pay_tips)?.text = when (data.orderStatus) {
            1,
            8 -> {
                "待支付:"
            }
            else -> {
                "已支付:"
            }
        }
        // Only "CNY" gets the yuan sign. Any other currency, null included, gets a dollar sign.
        itemHolder.tv(R.id.tv_amount)?.text = if (data.currency == "CNY") {
            "¥${data.totalAmount}"
        } else {
            "$${data.totalAmount}"
        }
        // The pay method sets three views: "register" and "redeem" hide the panel and the button,
        // "iOctopusCoinPay" shows the label and the button but hides the panel, and any other
        // method hides the label and shows the panel.
        when (data.payMethod) {
            "register" -> {
                itemHolder.tv(R.id.tv_order_type)?.apply {
                    text = "登记订单"
                    makeVisible()
                }
                itemHolder.v<ConstraintLayout>(R.id.cs_pay_info)?.makeGone()
                itemHolder.tv(R.id.tv_action)?.makeGone()
            }
            "iOctopusCoinPay" -> {
                itemHolder.tv(R.id.tv_order_type)?.apply {
                    // A null or empty goods list falls through to the
                    // coin-pay label.
                    text = if (data.orderDetailPageDTOList?.firstOrNull()?.goodsType == "documentLibrary") {
                        "资料兑换订单"
                    } else {
                        "章鱼币支付订单"
                    }
                    makeVisible()
                }
                itemHolder.v<ConstraintLayout>(R.id.cs_pay_info)?.makeGone()
                itemHolder.tv(R.id.tv_action)?.apply {
                    // Status 1 shows an orange continue-payment button. Its tap passes the record
                    // and the goods list view to payActionListener, and does nothing if that view
                    // is missing. Every other status shows a grey view-order button that jumps to
                    // the detail.
                    if (data.orderStatus == 1) {
                        text = "继续支付"
                        makeVisible()
                        setBackgroundResource(R.drawable.bg_stroke_ff8912_max)
                        setTextColor(ContextCompat.getColor(itemHolder.context, R.color.color_ffff8912))
                        click {
                            itemHolder.v<ORecyclerView>(R.id.rv_good)?.let {
                                payActionListener.invoke(data, it)
                            }
                        }
                    } else {
                        text = "查看订单"
                        makeVisible()
                        setBackgroundResource(R.drawable.bg_stroke_99000000_max)
                        setTextColor(ContextCompat.getColor(itemHolder.context, R.color.color_d9000000))
                        click {
                            jumpActionListener.invoke(data)
                        }
                    }
                }
            }
            "redeem" -> {
                itemHolder.tv(R.id.tv_order_type)?.apply {
                    text = "兑换订单"
                    makeVisible()
                }
                itemHolder.v<ConstraintLayout>(R.id.cs_pay_info)?.makeGone()
                itemHolder.tv(R.id.tv_action)?.makeGone()
            }
            else -> {
                // Uses the same status-based button logic as the coin-pay branch, but the type
                // label is hidden here.
                itemHolder.tv(R.id.tv_order_type)?.makeGone()
                itemHolder.v<ConstraintLayout>(R.id.cs_pay_info)?.makeVisible()
                itemHolder.tv(R.id.tv_action)?.apply {
                    if (data.orderStatus == 1) {
                        text = "继续支付"
                        makeVisible()
                        setBackgroundResource(R.drawable.bg_stroke_ff8912_max)
                        setTextColor(ContextCompat.getColor(itemHolder.context, R.color.color_ffff8912))
                        click {
                            itemHolder.v<ORecyclerView>(R.id.rv_good)?.let {
                                payActionListener.invoke(data, it)
                            }
                        }
                    } else {
                        text = "查看订单"
                        makeVisible()
                        setBackgroundResource(R.drawable.bg_stroke_99000000_max)
                        setTextColor(ContextCompat.getColor(itemHolder.context, R.color.color_d9000000))
                        click {
                            jumpActionListener.invoke(data)
                        }
                    }
                }
            }
        }
        // A tap anywhere on the row opens the detail through jumpActionListener. "register" and
        // "redeem" orders are skipped.
        itemHolder.clickItem {
            if (data.payMethod != "register" && data.payMethod != "redeem") {
                jumpActionListener.invoke(data)
            }
        }
    }
}
