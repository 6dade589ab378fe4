/*
 * Binds one VIP plan card from a VipInfoData: the name, a struck-through original price, the
 * duration, an optional colored tag, and a larger gradient look when the plan is selected. The
 * owner supplies three lambdas. They decide what a tap on an unselected card does, which plans are
 * annual cards, and whether the sale price animates. After the static fields are filled, bindPrice
 * and then bindAnnualCountdown run. The countdown state lives in view tags on the countdown text,
 * so one attach-state listener per view can subscribe it to VipAnnualCardCountdownManager and
 * unsubscribe it as the view enters and leaves the window.
 */
package com.lorlavio.classroom.ui.dslitem

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.invisible
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.VipInfoData
import com.lorlavio.classroom.databinding.ItemVipTypeBinding
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.setHeight
import com.lorlavio.classroom.utils.CalculateUtils
import com.lorlavio.classroom.utils.VipAnnualCardCountdownManager
import com.lorlavio.classroom.utils.bindVipAnnualCardCountdown
import com.lorlavio.classroom.widget.VipPriceRollTextView

class VipTypeDslItem : BaseDslItem<VipInfoData>(R.layout.item_vip_type) {

    /**
     * Fires only for a card whose isSelect is false. The card's size and background change only
     * when it is rebound after isSelect is updated.
     */
    var itemClickActionListener: (VipInfoData) -> Unit = {}

    /**
     * Consulted only for a selected annual-card item. With the default false, the price is always
     * set without animation.
     */
    var shouldAnimatePrice: (VipInfoData) -> Boolean = { false }

    /**
     * Controls both the price animation and whether the countdown row is shown. With the default
     * false, no countdown is ever subscribed.
     */
    var isAnnualCardItem: (VipInfoData) -> Boolean = { false }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>,
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        (itemHolder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.also {
            it.marginStart =
                itemHolder.context.resources.getDimensionPixelSize(
                    if (itemPosition == 0) {
                        R.dimen.dp_16
                    } else {
                        R.dimen.dp_0
                    }
                )
            itemHolder.itemView.layoutParams = it
        }
        getBinding<ItemVipTypeBinding>(itemHolder)?.also { itemVipTypeBinding ->
            data?.also { vipInfoData ->
                itemVipTypeBinding.tvVipName.text = vipInfoData.goodsName ?: ""
                itemVipTypeBinding.tvOriginalPrice.apply {
                    // A null price and a price of exactly 0.0 are treated alike and hide the view.
                    if (vipInfoData.originPrice != null && vipInfoData.originPrice!! != 0.0) {
                        makeVisible()
                        text =
                            "￥${CalculateUtils.formatSalePrice(vipInfoData.originPrice)}"
                        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    } else {
                        makeGone()
                    }
                }
                itemVipTypeBinding.tvVipTime.text = "时长：${vipInfoData.duration ?: ""}"
                if (vipInfoData.goodsTagName.isNullOrEmpty()) {
                    itemVipTypeBinding.tvTopTag.makeGone()
                } else {
                    itemVipTypeBinding.tvTopTag.makeVisible()
                    itemVipTypeBinding.tvTopTag.text = vipInfoData.goodsTagName
                }
                // A null or unrecognised style id leaves the tag's current background untouched.
                when (vipInfoData.goodsTagStyleId) {
                    "red" -> itemVipTypeBinding.tvTopTag.setBackgroundResource(R.drawable.bg_vip_red_flag)
                    "yellow" -> itemVipTypeBinding.tvTopTag.setBackgroundResource(R.drawable.bg_vip_yellow_flag)
                    "green" -> itemVipTypeBinding.tvTopTag.setBackgroundResource(R.drawable.bg_vip_green_flag)
                    "blue" -> itemVipTypeBinding.tvTopTag.setBackgroundResource(R.drawable.bg_vip_blue_flag)
                    else -> {}
                }
                itemVipTypeBinding.clVip.apply {
                    // A selected card is 16dp larger in each direction: 154 by 174 instead of 138
                    // by 158.
                    minWidth = resources.getDimensionPixelSize(
                        if (vipInfoData.isSelect) {
                            R.dimen.dp_154
                        } else {
                            R.dimen.dp_138
                        }
                    )
                    val layoutParams = layoutParams
                    setHeight(
                        resources.getDimensionPixelSize(
                            if (vipInfoData.isSelect) {
                                R.dimen.dp_174
                            } else {
                                R.dimen.dp_158
                            }
                        )
                    )
                    this.layoutParams = layoutParams
                    background = ContextCompat.getDrawable(
                        itemHolder.context,
                        if (vipInfoData.isSelect) {
                            R.drawable.bg_gradient_fffce1bd_fffbe2c2_bg
                        } else {
                            R.drawable.bg_white_24_stroke_4
                        }
                    )
                }
                // The listener is replaced on every bind, so it always captures the currently
                // bound data.
                itemHolder.itemView.click {
                    if (!vipInfoData.isSelect) {
                        itemClickActionListener(vipInfoData)
                    }
                }
                bindPrice(itemVipTypeBinding.tvSalePrice, vipInfoData)
                bindAnnualCountdown(
                    parent = itemVipTypeBinding.llAnnualCountdown,
                    tvCountdown = itemVipTypeBinding.tvAnnualCountdown,
                    vipInfoData = vipInfoData
                )
            }
        }
    }

    /**
     * The price animates only when all three hold: the item is an annual card, it is selected, and
     * shouldAnimatePrice returns true. A null salePrice is shown as 0.0.
     */
    private fun bindPrice(priceView: VipPriceRollTextView, vipInfoData: VipInfoData) {
        val targetPrice = vipInfoData.salePrice ?: 0.0
        if (!isAnnualCardItem(vipInfoData) || !vipInfoData.isSelect || !shouldAnimatePrice(vipInfoData)) {
            priceView.setPriceImmediately(targetPrice)
            return
        }

        // Start from a mock price 30 above the real one so the selection shows a visible
        // roll-down animation to the real annual-card price.
        priceView.animatePriceDecrease(
            targetPrice + 30,
            targetPrice,
            totalDuration = 500
        )
    }

    private fun bindAnnualCountdown(
        parent: LinearLayoutCompat,
        tvCountdown: AppCompatTextView,
        vipInfoData: VipInfoData
    ) {
        // The attach listener is ensured before the tag is written, so attach events always see
        // the current enabled flag.
        val show = isAnnualCardItem(vipInfoData)
        ensureCountdownAttachListener(tvCountdown)
        // RecyclerView reuses item views, so ownership for the countdown text needs to be
        // dropped and then restored every time the item is rebound.
        tvCountdown.setTag(R.id.tag_vip_annual_countdown_enabled, show)
        // The observer is removed unconditionally, so a view recycled from an annual item stops
        // receiving ticks when it is rebound to a non-annual one.
        VipAnnualCardCountdownManager.removeObserver(tvCountdown)
        if (show) {
            tvCountdown.bindVipAnnualCardCountdown()
        }
        // The countdown row is hidden whenever the item is not an annual card.
        parent.invisible(!show)
    }

    /**
     * The attach-state listener is stored in a view tag. An existing listener makes this return
     * early, so a recycled view never accumulates duplicate listeners.
     */
    private fun ensureCountdownAttachListener(view: View) {
        if (view.getTag(R.id.tag_vip_annual_countdown_attach_listener) is View.OnAttachStateChangeListener) {
            return
        }

        val attachStateChangeListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The enabled tag set during the last bind decides whether re-attaching
                // resubscribes, so a view rebound to a non-annual item stays unsubscribed.
                if (v.getTag(R.id.tag_vip_annual_countdown_enabled) == true && v is AppCompatTextView) {
                    v.bindVipAnnualCardCountdown()
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                // Leaving the window always unsubscribes the view, whatever the enabled flag, so a
                // detached view is not kept registered with the manager.
                VipAnnualCardCountdownManager.removeObserver(v)
            }
        }
        // Releases the singleton observer whenever the view leaves the window and rebinds it on attach.
        view.addOnAttachStateChangeListener(attachStateChangeListener)
        view.setTag(
            R.id.tag_vip_annual_countdown_attach_listener,
            attachStateChangeListener
        )
    }
}
