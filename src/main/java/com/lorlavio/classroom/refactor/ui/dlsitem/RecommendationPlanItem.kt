/*
 * Binds a recommended plan card: a rounded cover image, the title, a refund badge, a blurred
 * overlay, a status badge with time text, and a price or action area, then opens the plan detail
 * screen on click. The status text comes from planStatus, and the price or action area from
 * buttonStatus together with the user's VIP rights. Because holders are reused, every buttonStatus
 * branch sets the visibility of both the price area and the receive area.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import android.graphics.Paint
import android.os.Bundle
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.core.extension.toCleanString
import com.lorlavio.classroom.refactor.core.extension.unGone
import com.lorlavio.classroom.refactor.entity.SelectRecommendPlanBean
import com.lorlavio.classroom.refactor.entity.VipRightsUiStyle
import com.lorlavio.classroom.refactor.ui.activity.SignUpPlanDetailActivity
import com.lorlavio.classroom.utils.ImageLoader
import com.lihang.ShadowLayout
import net.center.blurview.ShapeBlurView

/**
 * 推荐计划item
 */
class RecommendationPlanItem : BaseDslItem<SelectRecommendPlanBean>(R.layout.item_recommendation_plan) {

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        itemHolder.img(R.id.iv_recommendation)?.let {
            // The cover is loaded with dp_24 corner radius from picUrl.
            ImageLoader.loadRadius(itemHolder.context, data?.picUrl, it, it.resources.getDimensionPixelSize(R.dimen.dp_24))
        }
        itemHolder.tv(R.id.tv_recommendation_title)?.let {
            it.text = data?.planName
        }

        itemHolder.v<ShadowLayout>(R.id.sl_back_tuition_fees)?.let {
            // The badge shows only when isActivity is true; null counts as false.
            it.unGone(data?.isActivity ?: false)
        }

        val llActivity = itemHolder.v<LinearLayoutCompat>(R.id.ll_activity_price)
        val llReceiveFree = itemHolder.v<LinearLayoutCompat>(R.id.ll_receive_free)
        val tvOriginalPrice = itemHolder.tv(R.id.tv_original_price)
        val tvPlanStatus = itemHolder.tv(R.id.tv_plan_status)
        val slPlanStatus = itemHolder.v<ShadowLayout>(R.id.sl_plan_status)
        val ivBlurBg = itemHolder.v<ShapeBlurView>(R.id.iv_blur_bg)

        ivBlurBg?.let {
            // The blur is rebuilt on every bind with an overlay colour, a dp_16 blur radius, and
            // the first two corner radii set to 0 with the last two set to dp_24.
            ivBlurBg.refreshView(
                ShapeBlurView.build(itemHolder.context)
                    .setBlurMode(0)
                    .setOverlayColor(ContextCompat.getColor(itemHolder.context, R.color.color_B0FFFFFF))
                    .setCornerRadius(0F, 0F, ivBlurBg.resources.getDimensionPixelSize(R.dimen.dp_24).toFloat(), ivBlurBg.resources.getDimensionPixelSize(R.dimen.dp_24).toFloat())
                    .setBlurRadius(ivBlurBg.resources.getDimensionPixelSize(R.dimen.dp_16)))
        }

        //计划状态（0未开始 1进行中 2已结束）
        when(data?.planStatus){
            // Not started: show the status badge and put "start check-in" after the begin time.
            0 -> {
                //待开始
                slPlanStatus?.makeVisible()
                tvPlanStatus?.text = "待开始"
                itemHolder.tv(R.id.tv_plan_time)?.text = "${data?.beginTimeStr}" + "开始打卡"
            }
            // In progress: hide the badge; tvPlanStatus keeps whatever text it had, since it is
            // not visible.
            1 -> {
                //已开始
                slPlanStatus?.makeGone()
                itemHolder.tv(R.id.tv_plan_time)?.text = "${data?.beginTimeStr}" + "已开始"
            }
            // Ended: show the badge labelled as ended, and mark the time text the same way.
            2 -> {
                //已结束
                slPlanStatus?.makeVisible()
                tvPlanStatus?.text = "已结束"
                itemHolder.tv(R.id.tv_plan_time)?.text = "${data?.beginTimeStr}" + "已结束"
            }
        }

        val tvReceiveStatus = itemHolder.tv(R.id.tv_receive_status)
        // Both the derived style and the raw rights object must be non-null for the member-only
        // label below.
        val vipStyle = VipRightsUiStyle.fromAvailable(data?.appUserVipRightsApiDTO)
        val vipRights = data?.appUserVipRightsApiDTO
        when (data?.buttonStatus) {
            // Limited-time discount: hide the receive area and show the price block.
            1 -> {
                //限时优惠
                llReceiveFree?.makeGone()
                llActivity?.makeVisible()
                data?.originPrice?.let {
                    // Assigning the flags draws the original price struck through; both prices get
                    // a ￥ prefix and are set only when present.
                    tvOriginalPrice?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    tvOriginalPrice?.text = "￥${it.toCleanString()}"
                }

                data?.salePrice?.let {
                    itemHolder.tv(R.id.tv_sale_price)?.text = "￥${it.toCleanString()}"
                }

            }

            // Free: show the receive area with the orange gradient background and white "free to
            // claim" text.
            2 -> {
                //免费
                llReceiveFree?.makeVisible()
                llReceiveFree?.setBackgroundResource(R.drawable.ai_gradient_ffffa431_ffff8912_bg)
                llActivity?.makeGone()
                tvReceiveStatus?.text = "免费领取"
                tvReceiveStatus?.setTextColor(ContextCompat.getColor(itemHolder.context, R.color.white))
            }

            else -> {
                //权益用户展示"xx专享"
                if (data?.hasMemberBenefits == true && vipStyle != null && vipRights != null) {
                    llActivity?.makeGone()
                    tvReceiveStatus?.text = "${vipRights.displayName}专享"
                    tvReceiveStatus?.setTextColor(ContextCompat.getColor(itemHolder.context, vipStyle.textColor))
                    llReceiveFree?.setBackgroundResource(vipStyle.actionBg)
                    llReceiveFree?.makeVisible()
                } else {
                    llActivity?.makeGone()
                    llReceiveFree?.makeGone()
                }
            }
        }

        // Tapping the card opens SignUpPlanDetailActivity with clockPlanId, or 0 when it is null.
        itemHolder.clickItem {
            this@RecommendationPlanItem.jump(SignUpPlanDetailActivity::class.java,
                Bundle().putId(data?.clockPlanId ?: 0))
        }
    }
}
