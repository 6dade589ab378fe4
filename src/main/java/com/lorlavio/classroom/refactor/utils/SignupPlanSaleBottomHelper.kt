/*
 * Fills in the bottom action bar of a plan-sale screen from a sale detail and returns a
 * SignupPlanSaleAction telling the caller which action the visible button stands for. render reads
 * detail.btnStatus and picks one layout: a price-and-buy row, a single centered label, a two-line
 * VIP label styled from the user's VIP rights, or a greyed-out label. Every entry point that
 * returns an action first calls reset, which hides all optional views and restores the default
 * background and white text. The object keeps no state of its own, so everything that persists
 * between calls lives in the binding's views.
 */
package com.lorlavio.classroom.refactor.utils

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.angcyo.dsladapter.visible
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.VipRightsInfo
import com.lorlavio.classroom.databinding.LayoutSignupPlanSaleBottomBinding
import com.lorlavio.classroom.refactor.core.extension.toCleanString
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.entity.PlanSaleDetailBean
import com.lorlavio.classroom.refactor.entity.VipRightsUiStyle

object SignupPlanSaleBottomHelper {

    /**
     * Falls back to the fixed label when the info is null, has no displayName, or the name is
     * empty or only whitespace; for example a name of "  " yields "会员".
     */
    fun getVipDisplayName(vipRightsInfo: VipRightsInfo?): String {
        return vipRightsInfo?.displayName?.takeIf { it.isNotBlank() } ?: "会员"
    }

    /**
     * The style comes from VipRightsUiStyle.fromAvailable, and a null result means there is no
     * style to apply, which each caller below handles by skipping styling or hiding the bar.
     */
    private fun getVipActionStyle(vipRightsInfo: VipRightsInfo?): VipRightsUiStyle? {
        return VipRightsUiStyle.fromAvailable(vipRightsInfo)
    }

    @DrawableRes
    fun getVipActionBackground(vipRightsInfo: VipRightsInfo?): Int? {
        return getVipActionStyle(vipRightsInfo)?.actionBg
    }

    @ColorInt
    fun getVipActionTextColor(context: Context, vipRightsInfo: VipRightsInfo?): Int? {
        // Turns the style's color resource into a resolved ColorInt through the given context, or
        // returns null when there is no style.
        return getVipActionStyle(vipRightsInfo)?.let { ContextCompat.getColor(context, it.textColor) }
    }

    /**
     * When there is no style, the view's current background is left as it is rather than cleared.
     */
    fun applyVipActionStyle(view: View, context: Context, vipRightsInfo: VipRightsInfo?) {
        getVipActionBackground(vipRightsInfo)?.let {
            view.background = ContextCompat.getDrawable(context, it)
        }
    }

    fun renderDirectJoin(
        binding: LayoutSignupPlanSaleBottomBinding,
        context: Context
    ): SignupPlanSaleAction {
        // Reset runs first so that views shown by an earlier render on the same binding do not
        // remain visible.
        reset(binding, context)
        binding.llBottomView.makeVisible()
        binding.llBottomStatusView.makeVisible()
        binding.clBottomStatus.background = ContextCompat.getDrawable(
            context,
            R.drawable.ai_gradient_ffffa431_ffff8912_bg
        )
        binding.tvMiddle.makeVisible()
        binding.tvMiddle.text = "立即加入"
        return SignupPlanSaleAction.DIRECT_JOIN
    }

    fun render(
        binding: LayoutSignupPlanSaleBottomBinding,
        context: Context,
        detail: PlanSaleDetailBean?,
        hideGoStudy: Boolean = false
    ): SignupPlanSaleAction {
        // Reset runs before the null check, so a null detail leaves the whole bar hidden and
        // reports NONE.
        reset(binding, context)
        if (detail == null) {
            return SignupPlanSaleAction.NONE
        }

        // Statuses 1 to 8 each map to one action, shown here in the order 1, 2, 3, 4, 6, 7, 5, 8;
        // any other value keeps the fully hidden state from reset and returns NONE.
        return when (detail.btnStatus) {
            1 -> {
                binding.llBottomView.makeVisible()
                binding.llBottomStatusView.makeVisible()
                binding.payAgreement.root.makeVisible()
                binding.llPayView.makeVisible()
                binding.clBottomStatus.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.ai_gradient_ffffa431_ffff8912_bg
                )
                binding.llSalePrice.makeVisible()
                binding.tvBuy.makeVisible()
                binding.tvPriceType.text = "¥"

                // Without an original price the sale price switches to wrap-content height; reset
                // does not restore this height, so it stays on this view for later renders.
                if (detail.originPrice == null) {
                    binding.tvSalePrice.apply {
                        layoutParams = layoutParams.apply {
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    }
                }
                // A null salePrice sets null text, which a TextView shows as empty.
                binding.tvSalePrice.text = detail.salePrice?.toCleanString()
                binding.tvUnderlineType.text = "¥"
                // OR-ing adds the strike-through flag and keeps the existing flags, so repeated
                // renders leave it set just once.
                binding.tvUnderlinePrice.paintFlags =
                    binding.tvUnderlinePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.tvUnderlinePrice.text = detail.originPrice?.toCleanString()
                // The struck-through original price row shows only when originPrice is non-null;
                // otherwise it stays hidden from reset.
                binding.llUnderlinePrice.visible(detail.originPrice != null)
                // The refund line appears only when a clock activity is attached; otherwise
                // tvBackFeesPrice stays hidden.
                if (detail.clockActivity != null) {
                    binding.tvBackFeesPrice.makeVisible()
                    binding.tvBackFeesPrice.text =
                        "返学费后仅¥${detail.clockActivity?.refundAmount?.toCleanString()}"
                }

                binding.tvBuy.text = "立即购买"
                SignupPlanSaleAction.BUY_NOW
            }

            2 -> {
                binding.llBottomView.makeVisible()
                binding.llBottomStatusView.makeVisible()
                binding.clBottomStatus.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.ai_gradient_ffffa431_ffff8912_bg
                )
                binding.tvMiddle.makeVisible()
                binding.tvMiddle.text = "免费领取"
                SignupPlanSaleAction.FREE_RECEIVE
            }

            3 -> {
                renderOpenVipAction(binding, context, detail)
                SignupPlanSaleAction.OPEN_VIP
            }

            4 -> {
                renderVipJoinAction(binding, context, detail)
                SignupPlanSaleAction.VIP_JOIN
            }

            6 -> {
                renderDisabledAction(binding, context, "已截止报名")
                SignupPlanSaleAction.SIGNUP_CLOSED
            }

            7 -> {
                // With hideGoStudy the bar is hidden and NONE is returned instead of GO_STUDY, so
                // the caller gets no action for this status.
                if (hideGoStudy) {
                    binding.llBottomView.makeGone()
                    binding.llBottomStatusView.makeGone()
                    SignupPlanSaleAction.NONE
                } else {
                    binding.llBottomView.makeVisible()
                    binding.llBottomStatusView.makeVisible()
                    binding.clBottomStatus.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.ai_gradient_ffffa431_ffff8912_bg
                    )
                    binding.tvMiddle.makeVisible()
                    binding.tvMiddle.text = "已加入 去打卡"
                    SignupPlanSaleAction.GO_STUDY
                }
            }

            5 -> {
                renderDisabledAction(binding, context, "已下架")
                SignupPlanSaleAction.OFF_SHELF
            }

            8 -> {
                renderRenewVipAction(binding, context, detail)
                SignupPlanSaleAction.RENEW_VIP
            }

            else -> SignupPlanSaleAction.NONE
        }
    }

    /**
     * The subtitle begins with the VIP display name; with no rights info it becomes "会员用户专享免费权益".
     * This method does not call reset itself, so when it is called directly, views left visible by
     * an earlier render remain shown.
     */
    fun renderOpenVipAction(
        binding: LayoutSignupPlanSaleBottomBinding,
        context: Context,
        detail: PlanSaleDetailBean?
    ) {
        renderVipAction(
            binding = binding,
            context = context,
            detail = detail,
            title = "开通会员",
            subtitle = "${getVipDisplayName(detail?.appUserVipRightsRemoteApiDTO)}用户专享免费权益"
        )
    }

    fun renderVipJoinAction(
        binding: LayoutSignupPlanSaleBottomBinding,
        context: Context,
        detail: PlanSaleDetailBean?
    ) {
        renderVipAction(
            binding = binding,
            context = context,
            detail = detail,
            title = "会员加入",
            subtitle = "您已经是会员，可免费加入"
        )
    }

    fun renderRenewVipAction(
        binding: LayoutSignupPlanSaleBottomBinding,
        context: Context,
        detail: PlanSaleDetailBean?
    ) {
        getVipDisplayName(detail?.appUserVipRightsRemoteApiDTO)
        renderVipAction(
            binding = binding,
            context = context,
            detail = detail,
            title = "立即续费",
            subtitle = "会员权益已到期"
        )
    }

    /**
     * When no style is available the bar is hidden, yet render still returns OPEN_VIP, VIP_JOIN or
     * RENEW_VIP for statuses 3, 4 and 8.
     */
    private fun renderVipAction(
        binding: LayoutSignupPlanSaleBottomBinding,
        context: Context,
        detail: PlanSaleDetailBean?,
        title: String,
        subtitle: String
    ) {
        val style = getVipActionStyle(detail?.appUserVipRightsRemoteApiDTO)
        if (style == null) {
            binding.llBottomView.makeGone()
            binding.llBottomStatusView.makeGone()
            return
        }
        binding.llBottomView.makeVisible()
        binding.llBottomStatusView.makeVisible()
        // The background comes from the VIP style instead of the default gradient that reset
        // applies.
        binding.clBottomStatus.background = ContextCompat.getDrawable(
            context,
            style.actionBg
        )
        binding.tvMiddleTop.makeVisible()
        binding.tvMiddleBottom.makeVisible()
        binding.tvMiddleTop.text = title
        binding.tvMiddleBottom.text = subtitle
        // Both lines get the same style color; the next reset turns them back to white.
        val textColor = ContextCompat.getColor(context, style.textColor)
        binding.tvMiddleTop.setTextColor(textColor)
        binding.tvMiddleBottom.setTextColor(textColor)
    }

    /**
     * This method does not call reset itself, so render relies on having already hidden the other
     * views before it runs.
     */
    fun renderDisabledAction(
        binding: LayoutSignupPlanSaleBottomBinding,
        context: Context,
        text: String
    ) {
        binding.llBottomView.makeVisible()
        binding.llBottomStatusView.makeVisible()
        binding.clBottomStatus.background = ContextCompat.getDrawable(
            context,
            R.drawable.shape_ffebebeb_max
        )
        binding.tvMiddle.makeVisible()
        binding.tvMiddle.text = text
        // This grey text color overrides the white set by reset and lasts until the next reset.
        binding.tvMiddle.setTextColor(ContextCompat.getColor(context, R.color.color_59000000))
    }

    /**
     * Every render path passes through here first, so each render starts from one known baseline:
     * all optional rows and labels hidden, the default gradient background, and white text on the
     * three middle labels. A field that a branch changes and this method does not restore carries
     * over into later renders.
     */
    private fun reset(binding: LayoutSignupPlanSaleBottomBinding, context: Context) {
        binding.llBottomView.makeGone()
        binding.llBottomStatusView.makeGone()
        binding.payAgreement.root.makeGone()
        binding.llPayView.makeGone()
        binding.llSalePrice.makeGone()
        binding.llUnderlinePrice.makeGone()
        binding.tvBuy.makeGone()
        binding.tvBackFeesPrice.makeGone()
        binding.tvMiddle.makeGone()
        binding.tvMiddleTop.makeGone()
        binding.tvMiddleBottom.makeGone()
        // tryLearnSpace is hidden here, and no branch in this object shows it again.
        binding.tryLearnSpace.makeGone()
        binding.clBottomStatus.background = ContextCompat.getDrawable(
            context,
            R.drawable.ai_gradient_ffffa431_ffff8912_bg
        )
        binding.tvMiddle.setTextColor(ContextCompat.getColor(context, R.color.white))
        binding.tvMiddleTop.setTextColor(ContextCompat.getColor(context, R.color.white))
        binding.tvMiddleBottom.setTextColor(ContextCompat.getColor(context, R.color.white))
    }
}
