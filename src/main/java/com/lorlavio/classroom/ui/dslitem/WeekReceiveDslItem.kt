/*
 * Binds one week's reward record into a horizontal-style list cell built on DslAdapter: it reads
 * the item's WeekListData, shows the reward amount and the week's date range, and styles the claim
 * button from the claim status and the two VIP flags. The host sets isVip, isSVip and
 * receiveActionListener before the adapter binds the item, since onItemBind reads them on each
 * bind. Taps are passed to the listener only for records whose claimStatus is 1.
 */
package com.lorlavio.classroom.ui.dslitem

import android.view.ViewGroup
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.WeekListData
import com.lorlavio.classroom.databinding.ItemWeekReceiveBinding
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.setBtnEnabled
import com.lorlavio.classroom.refactor.core.extension.toCleanString
import com.lorlavio.classroom.refactor.utils.DateUtils

class WeekReceiveDslItem : BaseDslItem<WeekListData>(R.layout.item_week_receive) {

    /**
     * The SVIP flag picks the SVIP button background and shadow colour; either flag changes the
     * claimable label for the current week.
     */
    var isSVip = false
    var isVip = false
    /**
     * Defaults to a no-op, so a tap on a claimable record does nothing until the host assigns a
     * listener.
     */
    var receiveActionListener: (WeekListData) -> Unit = {}

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        // The binding may be null, in which case nothing in the cell is updated.
        val itemWeekReceiveBinding: ItemWeekReceiveBinding? = getBinding(itemHolder)
        itemWeekReceiveBinding?.apply {
            val rootLayoutParams = root.layoutParams
            if (rootLayoutParams is ViewGroup.MarginLayoutParams) {
                rootLayoutParams.apply {
                    // The last data item gets no end margin and every other item gets dp_12, so
                    // spacing appears only between cells; e.g. with 3 items, positions 0 and 1 get
                    // dp_12 and position 2 gets 0.
                    marginEnd = if (itemPosition == itemDslAdapter?.dataItems?.lastIndex) {
                        0
                    } else {
                        root.resources.getDimensionPixelSize(R.dimen.dp_12)
                    }
                }
                // Reassigning the params applies the changed margin to the view.
                root.layoutParams = rootLayoutParams
            }
            data?.let { data ->
                tvCoinCount.text = data.rewardAmount?.toCleanString() ?: "0"
                tvReceiveName.text =
                    "${DateUtils.formatTimeByDay(data.weekStartDate)}-${
                        DateUtils.formatTimeByDay(
                            data.weekEndDate
                        )
                    }"
                // The click handler is installed on every bind, but the status is re-checked
                // inside it, so only a claimable record reaches the listener.
                tvReceiveStatus.click {
                    if (data.claimStatus == 1) {
                        receiveActionListener.invoke(data)
                    }
                }

                // claimStatus: 1 claimable, 2 claimed, 3 expired, 4 not yet available
                when (data.claimStatus) {
                    1 -> {
                        // A claimable record that is not the current week is shown disabled with
                        // its claim time, while the current week is enabled.
                        if (data.isCurrentWeek == true) {
                            tvReceiveStatus.apply {
                                // Users with neither VIP flag see a different call-to-action label
                                // than VIP or SVIP users, though the button stays enabled for
                                // both.
                                text = if (isVip.not() && isSVip.not()) {
                                    "开通VIP领取"
                                } else {
                                    "立即领取"
                                }
                                setBtnEnabled(true)
                                setTextColor(itemHolder.context.getColor(R.color.white))
                                setBackgroundResource(
                                    if (isSVip.not()) {
                                        R.drawable.ai_gradient_ffffa431_ffff8912_bg
                                    } else {
                                        R.drawable.shape_bg_svip_btn
                                    }
                                )
                            }
                            slReceiveStatus.setShadowColor(
                                itemHolder.context.getColor(
                                    if (isSVip.not()) {
                                        R.color.color_33FF8D1A
                                    } else {
                                        R.color.color_FFE6E1FF
                                    }
                                )
                            )
                        } else {
                            tvReceiveStatus.apply {
                                // A null claimTime leaves only the suffix text.
                                text = "${data.claimTime ?: ""}可领"
                                setBtnEnabled(false)
                                setTextColor(itemHolder.context.getColor(R.color.white))
                                setBackgroundResource(
                                    if (isSVip.not()) {
                                        R.drawable.ai_gradient_ffffa431_ffff8912_bg
                                    } else {
                                        R.drawable.shape_bg_svip_btn
                                    }
                                )
                            }
                            slReceiveStatus.setShadowColor(
                                itemHolder.context.getColor(
                                    if (isSVip.not()) {
                                        R.color.color_33FF8D1A
                                    } else {
                                        R.color.color_FFE6E1FF
                                    }
                                )
                            )
                        }
                    }

                    // Claimed and expired records use grey text with their own backgrounds and do
                    // not touch the enabled state.
                    2 -> {
                        tvReceiveStatus.apply {
                            text = "已领取"
                            setTextColor(itemHolder.context.getColor(R.color.color_FFB3B3B3))
                            setBackgroundResource(R.drawable.shape_stroke_ffb3b3b3_max)
                        }
                    }

                    3 -> {
                        tvReceiveStatus.apply {
                            text = "已过期"
                            setTextColor(itemHolder.context.getColor(R.color.color_FFB3B3B3))
                            setBackgroundResource(R.drawable.shape_ffebebeb_max)
                        }
                    }

                    4 -> {
                        tvReceiveStatus.apply {
                            text =
                                "${DateUtils.getMonthDay(data.weekStartDate)}可领"
                            setBtnEnabled(false)
                            setTextColor(itemHolder.context.getColor(R.color.white))
                            setBackgroundResource(
                                if (isSVip.not()) {
                                    R.drawable.ai_gradient_ffffa431_ffff8912_bg
                                } else {
                                    R.drawable.shape_bg_svip_btn
                                }
                            )
                        }
                    }
                }
                // The shadow shows only for claimable records, so the shadow colour set above is
                // the only one ever visible.
                slReceiveStatus.setShadowHidden(data.claimStatus != 1)
            }
        }
    }

}
