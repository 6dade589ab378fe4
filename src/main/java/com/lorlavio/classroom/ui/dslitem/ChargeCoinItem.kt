/*
 * Binds a ChargeCoinInfo as one selectable recharge option, showing the price in yuan, an optional
 * bonus line, the total coins and a selected or unselected circle. The highlight reflects only
 * bean.isSelect at bind time, because this item never changes it. A selection change shows only
 * after isSelect is updated and the row is rebound. Clicks give the listener the bean and its
 * bind-time position.
 */
package com.lorlavio.classroom.ui.dslitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.ChargeCoinInfo
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible

/**
 * 充值页面金币数量
 */
class ChargeCoinItem : BaseDslItem<ChargeCoinInfo>(R.layout.item_charge_coin) {
    /**
     * The default does nothing; callers get the option and its adapter position at bind.
     */
    var itemClickActionListener: (ChargeCoinInfo, Int) -> Unit = { chargeCoinInfo: ChargeCoinInfo, position: Int ->

    }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        data?.let { bean ->
            // 价格
            itemHolder.tv(R.id.tv_price)?.let {
                // For example, priceCny 30 is shown as ¥30.
                it.text = "¥${bean.priceCny}"
            }

            // 送金币
            if (bean.bonusAmount == "0.00" || bean.bonusAmount == "0.0" || bean.bonusAmount == "0") {
                itemHolder.tv(R.id.tv_donate_count)?.makeGone()
            } else {
                itemHolder.tv(R.id.tv_donate_count)?.apply {
                    makeVisible()
                    text = "含赠送${bean.bonusAmount}"
                }
            }

            //总共金币
            itemHolder.tv(R.id.tv_coin_count)?.let {
                // Uses the template's string form of totalAmount, with no extra formatting.
                it.text = "${bean.totalAmount}"
            }

            //选择
            if (bean.isSelect) {
                itemHolder.img(R.id.ic_select_charge)?.let {
                    it.setImageResource(R.mipmap.ic_select_circle)
                }
            } else {
                itemHolder.img(R.id.ic_select_charge)?.let {
                    it.setImageResource(R.mipmap.ic_unselect_circle)
                }
            }

            itemHolder.clickItem {
                // The position is captured at bind and can be out of date if rows shift without a
                // rebind.
                itemClickActionListener.invoke(bean, itemPosition)
            }
        }
    }
}
