/*
 * Binds one VIP product card in a list. onItemBind reads the bound VipInfoData and restyles the
 * name, prices, tag, card size, background and shadow by whether the item is selected, taking
 * selected-state resources from cardType. The owner supplies the three lambdas:
 * itemClickActionListener receives taps on unselected cards, and shouldAnimatePrice and
 * isAnnualCardItem decide price animation and countdown visibility. The countdown text view keeps
 * two view tags, an enabled flag and its attach listener, so that rebinding, detaching and
 * reattaching add or drop its observer on VipAnnualCardCountdownManager.
 */
package com.lorlavio.classroom.ui.dslitem

import android.graphics.Paint
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.invisible
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.VipInfoData
import com.lorlavio.classroom.databinding.ItemVipCommodityBinding
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.setHeight
import com.lorlavio.classroom.refactor.core.extension.setWidth
import com.lorlavio.classroom.refactor.entity.CardType
import com.lorlavio.classroom.utils.CalculateUtils
import com.lorlavio.classroom.utils.VipAnnualCardCountdownManager
import com.lorlavio.classroom.utils.bindVipAnnualCardCountdown
import com.lorlavio.classroom.widget.VipPriceRollTextView

class VipCommodityDslItem : BaseDslItem<VipInfoData>(R.layout.item_vip_commodity) {

    /**
     * Gives the colors, corner shape, background, tag image and shadow color used only while the
     * card is selected; unselected cards use fixed resources.
     */
    var cardType = CardType.VIP

    /**
     * Invoked only when an unselected card is tapped; tapping the already selected card does
     * nothing.
     */
    var itemClickActionListener: (VipInfoData) -> Unit = {}

    /**
     * With the defaults here and below both returning false, prices are set without animation and
     * the countdown layout stays hidden.
     */
    var shouldAnimatePrice: (VipInfoData) -> Boolean = { false }

    var isAnnualCardItem: (VipInfoData) -> Boolean = { false }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)

        itemHolder.itemView.apply {
            // Only position 0 gets the dp_10 start margin; every other position is reset to dp_0,
            // because a recycled holder would otherwise keep the margin from its earlier position.
            val lp = itemHolder.itemView.layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                val start = if (itemPosition == 0) {
                    itemHolder.context.resources.getDimensionPixelSize(R.dimen.dp_10)
                } else {
                    itemHolder.context.resources.getDimensionPixelSize(R.dimen.dp_0)
                }
                lp.marginStart = start
                // Reassigning the layout params is what makes the changed margin take effect.
                itemHolder.itemView.layoutParams = lp
            }
        }

        getBinding<ItemVipCommodityBinding>(itemHolder)?.run {
            // Stops the whole bind when there is no data, so the card keeps whatever an earlier
            // bind set.
            data ?: return

            val selectedColor = itemHolder.context.getColor(cardType.tabTextColor)

            this.tvVipName.text = data!!.goodsName ?: ""
            this.tvVipName.setTextColor(
                if (data!!.isSelect) selectedColor
                else itemHolder.context.getColor(R.color.color_99000000)
            )

            this.tvOriginalPrice.run {
                // A null or zero original price hides the view. The strike-through flag is OR-ed
                // into the existing paint flags, so it stays set across rebinds.
                if (data!!.originPrice != null && data!!.originPrice != 0.0) {
                    makeVisible()
                    this.text = "￥" + CalculateUtils.formatSalePrice(data!!.originPrice)
                    this.setTextColor(
                        if (data!!.isSelect) selectedColor
                        else itemHolder.context.getColor(R.color.color_59000000)
                    )
                    this.paintFlags = this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    makeGone()
                }
            }

            this.tvSalePrice.setTextColor(
                if (data!!.isSelect) selectedColor
                else itemHolder.context.getColor(R.color.color_99000000)
            )
            tvSalePrice.run {
                // getDimension already converts the sp resource to pixels, so the size is passed
                // as COMPLEX_UNIT_PX; the selected card uses the larger sp_40.
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, itemHolder.context.resources.getDimension(
                        if (data!!.isSelect) R.dimen.sp_40 else R.dimen.sp_36
                    )
                )
            }
            this.tvPriceUnit.setTextColor(
                if (data!!.isSelect) selectedColor
                else itemHolder.context.getColor(R.color.color_99000000)
            )

            this.tvVipTime.text = "时长：${data!!.duration ?: ""}"
            this.tvVipTime.setTextColor(
                if (!data!!.isSelect) itemHolder.context.getColor(R.color.color_59000000)
                else selectedColor
            )

            tvTopTag.run {
                if (!data!!.goodsTagName.isNullOrEmpty()) {
                    tvTopTag.makeVisible()
                    tvTopTag.text = data!!.goodsTagName
                } else {
                    tvTopTag.makeGone()
                }


                // Any other style id, including null, leaves the current background as it is.
                when (data!!.goodsTagStyleId) {
                    "yellow" -> this@run.setBackgroundResource(R.drawable.bg_vip_yellow_flag)
                    "red" -> this@run.setBackgroundResource(R.drawable.bg_vip_red_flag)
                    "blue" -> this@run.setBackgroundResource(R.drawable.bg_vip_blue_flag)
                    "green" -> this@run.setBackgroundResource(R.drawable.bg_vip_green_flag)
                    else -> {}
                }
            }

            // The selected card uses the dp_154 min width and dp_174 height instead of dp_138 and
            // dp_158.
            this.clVip.run {
                minWidth = resources.getDimensionPixelSize(
                    if (data!!.isSelect) R.dimen.dp_154 else R.dimen.dp_138
                )
                setHeight(
                    resources.getDimensionPixelSize(
                        if (data!!.isSelect) R.dimen.dp_174 else R.dimen.dp_158
                    )
                )

                setBackgroundResource(
                    if (data!!.isSelect) cardType.cardCornerResId
                    else R.drawable.shape_fff7f7f7_16
                )
            }

            this.clVip.click {
                if (!data!!.isSelect) {
                    itemClickActionListener.invoke(data!!)
                }
            }


            this.vCardBg.setBackgroundResource(
                if (data!!.isSelect) cardType.cardBgResId else R.color.transparent
            )
            this.ivCardTag.setImageResource(
                if (data!!.isSelect) cardType.cardTagImgResId else R.color.transparent
            )

            this.slContent.run {
                if (data!!.isSelect) {
                    this.setShadowColor(itemHolder.context.getColor(cardType.cardShadowColor))
                }
                // measuredWidth is only valid after a layout pass, so the shadow layout's width is
                // matched to clVip in a posted runnable.
                clVip.post {
                    setWidth(clVip.measuredWidth)
                }
                this.setShadowHidden(!data!!.isSelect)
            }

            bindPrice(this.tvSalePrice, data!!)
            bindAnnualCountdown(this.llAnnualCountdown, this.tvAnnualCountdown, data!!)

        }
    }

    private fun bindPrice(priceView: VipPriceRollTextView, vipInfoData: VipInfoData) {
        val price = vipInfoData.salePrice ?: 0.0
        // The price animates only when the item is annual, selected and shouldAnimatePrice allows
        // it; for example, a salePrice of 198.0 rolls from 228.0 down to 198.0 over 500 ms. A null
        // salePrice is shown as 0.0.
        if (isAnnualCardItem(vipInfoData) && vipInfoData.isSelect && shouldAnimatePrice(vipInfoData)) {
            priceView.animatePriceDecrease(price + 30, price, 500L)
        } else {
            priceView.setPriceImmediately(price)
        }
    }

    private fun bindAnnualCountdown(
        countdownLayout: LinearLayoutCompat,
        countdownTextView: AppCompatTextView,
        vipInfoData: VipInfoData
    ) {
        // Order matters: the attach listener is added once, the enabled tag is stored for later
        // reattachment, any observer left by a previous bind is removed, and only then does an
        // annual item bind again. When the item is not annual, the layout is made invisible.
        val isAnnual = isAnnualCardItem(vipInfoData)
        ensureCountdownAttachListener(countdownTextView)
        countdownTextView.setTag(R.id.tag_vip_annual_countdown_enabled, isAnnual)
        VipAnnualCardCountdownManager.removeObserver(countdownTextView)
        if (isAnnual) {
            countdownTextView.bindVipAnnualCardCountdown()
        }
        countdownLayout.invisible(!isAnnual)
    }

    private fun ensureCountdownAttachListener(view: View) {
        // Storing the listener as a tag limits each view to one listener, however many times it is
        // rebound.
        if (view.getTag(R.id.tag_vip_annual_countdown_attach_listener) is View.OnAttachStateChangeListener) {
            return
        }
        val attachListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Reads the tag when the view attaches, so the most recent bind decides whether
                // the countdown resumes.
                if (v.getTag(R.id.tag_vip_annual_countdown_enabled) as? Boolean == true) {
                    (v as? AppCompatTextView)?.bindVipAnnualCardCountdown()
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                // Detaching always removes the observer, so an off-screen view receives no
                // countdown updates.
                VipAnnualCardCountdownManager.removeObserver(v)
            }
        }
        view.addOnAttachStateChangeListener(attachListener)
        view.setTag(R.id.tag_vip_annual_countdown_attach_listener, attachListener)
    }
}
