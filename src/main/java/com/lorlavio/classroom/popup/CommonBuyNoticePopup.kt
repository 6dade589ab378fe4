/*
 * Builds a centered purchase prompt whose image, title, body and button labels depend on the buy
 * type, then routes the bottom button to the caller's callbacks and, for VIP-style types, to a
 * membership purchase screen. onCreate binds the layout and fills it per type. The VIP, VIP_FREE
 * and SPECIAL branches take their look from a rights info through applyVipRightsStyle; the other
 * handled types use fixed drawables and an orange gradient. showConfirmBuyPopup builds the dialog
 * so that an outside touch or back press cannot close it, and adapts the caller's non-null VIP
 * listener to the popup's nullable one.
 */
package com.lorlavio.classroom.popup

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.angcyo.dsladapter.elseNull
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.BuyType
import com.lorlavio.classroom.data.VipRightsInfo
import com.lorlavio.classroom.databinding.CoursePopupLayoutBinding
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.entity.VipRightsUiStyle
import com.lorlavio.classroom.refactor.ui.activity.VipCommodityActivity
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup

/**
 * vipBuyClickListener returns true when it handled the VIP purchase itself. When it returns false
 * or is null, the bottom button opens the membership screen instead.
 */
@SuppressLint("NonConstantResourceId")
class CommonBuyNoticePopup(
    private var mContext: Context,
    private var buyType: BuyType?,
    private val vipRightsInfo: VipRightsInfo? = null,
    private val discountVipRightsInfo: VipRightsInfo? = null,
    private val suffixStr: String = "内容",
    private val vipFreeJoin: Boolean = true,
    private val isCoin: Boolean = false,
    private var buyNowClickListener: () -> Unit = {},
    private var clickListener: () -> Unit = {},
    private var vipBuyClickListener: ((VipRightsInfo?) -> Boolean)? = null
) : CenterPopupView(mContext) {

    private var binding: CoursePopupLayoutBinding? = null

    // The dialog width is capped at the dp_314 dimension, whatever the screen size.
    override fun getMaxWidth(): Int {
        return resources.getDimensionPixelSize(R.dimen.dp_314)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.course_popup_layout
    }


    override fun onCreate() {
        super.onCreate()
        binding = CoursePopupLayoutBinding.bind(contentView)
        binding?.apply {
            // Types not listed fall through to the empty branch and keep the layout's own
            // defaults, but all click handlers below are still attached.
            when (buyType) {
                BuyType.VIP -> {
                    applyVipRightsStyle(this, vipRightsInfo)
                    val rightName = vipRightsInfo?.displayName ?: "VIP"
                    tvTitle.text =
                        context.getString(R.string.vip_rights_sku_title, rightName, suffixStr)
                    // The first format argument switches between the renew wording and the open
                    // wording. For example, a rights info named "VIP" that is not expired gives
                    // "开通VIP", and a null rights info also takes the open wording with "VIP".
                    tvContent.text =
                        context.getString(
                            R.string.vip_rights_sku_desc,
                            (if (vipRightsInfo?.isExpired() == true) "续费" else "开通") + rightName,
                            suffixStr
                        )
                    tvBuyButton.text =
                        if (vipRightsInfo?.isExpired() == true) "续费享受完整内容" else "了解如何拥有"
                }

                BuyType.PAY -> {
                    ivTop.setImageResource(R.drawable.ic_course_pay)
                    tvTitle.text = "付费用户专享" + suffixStr
                    // isCoin swaps the exchange wording for the buy wording in the body and the
                    // button together.
                    tvContent.text = "您可以通过直接${if (isCoin) "兑换" else "购买"}享受完整${suffixStr}，快点击下方的按钮${if (isCoin) "兑换" else "购买"}吧！"
                    tvBuyButton.text = "立即${if (isCoin) "兑换" else "购买"}"
                    tvBuyButton.setTextColor(Color.WHITE)
                    slBottomButton.setGradientColor(
                        Color.TRANSPARENT,
                        ContextCompat.getColor(mContext, R.color.color_FFFFA431),
                        ContextCompat.getColor(mContext, R.color.color_ffff8912)
                    )
                }

                BuyType.FREE -> {
                    ivTop.setImageResource(R.drawable.ic_course_free)
                    tvTitle.text = "限时免费领取"
                    tvContent.text = "您可以免费领取以享受完整" + suffixStr + "，快点击下方的按钮领取吧！"
                    tvBuyButton.text = "免费领取"
                    tvBuyButton.setTextColor(Color.WHITE)
                    slBottomButton.setGradientColor(
                        Color.TRANSPARENT,
                        ContextCompat.getColor(mContext, R.color.color_FFFFA431),
                        ContextCompat.getColor(mContext, R.color.color_ffff8912)
                    )

                }

                BuyType.FREE_NO_SALE -> {
                    ivTop.setImageResource(R.drawable.img_free_receive)
                    tvTitle.text = "任务待解锁"
                    tvContent.text = "即刻加入，开始打卡计划"
                    // Only this branch centers the body text horizontally.
                    tvContent.gravity = Gravity.CENTER_HORIZONTAL
                    tvBuyButton.text = "立即加入"
                    tvBuyButton.setTextColor(Color.WHITE)
                    slBottomButton.setGradientColor(
                        Color.TRANSPARENT,
                        ContextCompat.getColor(mContext, R.color.color_FFFFA431),
                        ContextCompat.getColor(mContext, R.color.color_ffff8912)
                    )
                }

                BuyType.VIP_FREE -> {
                    applyVipRightsStyle(this, vipRightsInfo)
                    val rightName = vipRightsInfo?.displayName ?: "会员"
                    tvTitle.text = "伴学课堂${rightName}专享内容"
                    // vipFreeJoin chooses between the join wording for members and the free-claim
                    // wording that includes suffixStr.
                    tvContent.text = if (vipFreeJoin) {
                        "尊敬的会员，已为您解锁打卡权益，立即加入开始打卡吧！"
                    } else {
                        "您可以通过免费领取以享受完整" + suffixStr + "，快点击下方的按钮领取吧！"
                    }
                    tvBuyButton.text = if (vipFreeJoin) "立即加入" else "免费领取"
                }

                // This branch styles and names itself from discountVipRightsInfo, not
                // vipRightsInfo. It enlarges both buttons to sp_16 and is the only branch that
                // calls makeVisible on tvBuyNow.
                BuyType.SPECIAL -> {
                    applyVipRightsStyle(this, discountVipRightsInfo)
                    tvTitle.text = "付费用户专享内容"
                    val rightName = discountVipRightsInfo?.displayName ?: "VIP"
                    tvContent.text = "您可以通过直接${if (isCoin) "兑换" else "购买"}享受完整内容，开通" + rightName + "加享会员折上折，快点击下方的按钮${if (isCoin) "兑换" else "购买"}吧！"
                    tvBuyButton.text = "开通" + rightName + "享折扣"
                    tvBuyButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp_16))
                    tvBuyNow.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp_16))
                    tvBuyNow.text = "直接${if (!isCoin) "购买" else "兑换"}"
                    tvBuyNow.makeVisible()
                }

                else -> {}
            }
            // Runs the buy-now callback first, then dismisses.
            tvBuyNow.click {
                buyNowClickListener.invoke()
                dismiss()
            }
            // Debounced so that rapid repeated taps on the close icon give a single dismiss.
            ClickUtils.applySingleDebouncing(icCourseClosePop) {
                dismiss()
            }
            slBottomButton.click {
                // Picks the same rights info that the branch above used for styling, so the
                // purchase target matches what the user saw.
                val targetRightsInfo = if (buyType == BuyType.SPECIAL) {
                    discountVipRightsInfo
                } else {
                    vipRightsInfo
                }
                if (buyType == BuyType.VIP || buyType == BuyType.SPECIAL) {
                    // A missing listener counts as not handled. The fallback jump then uses
                    // "memberCard" and VIP_MEMBER_CARD_CODE for any field the rights info lacks.
                    val handled = vipBuyClickListener?.invoke(targetRightsInfo) == true
                    if (!handled) {
                        VipCommodityActivity.jumpVipCommodity(
                            context = context,
                            memberCardType = targetRightsInfo?.memberCardType ?: "memberCard",
                            memberCardCode = targetRightsInfo?.memberCardCode ?: VipCommodityActivity.VIP_MEMBER_CARD_CODE
                        )
                    }
                }
                // Runs for every buy type, after any VIP handling, and before the dialog closes.
                clickListener.invoke()
                dismiss()
            }
        }
        // Logs the chosen buy type each time the popup is created.
        LogUtils.e("buyType=$buyType")
    }

    // When VIpRightsUiStyle.fromAvailable yields a style, the large image, a two-color button
    // gradient and the button text color all come from it. When it yields null, only the default
    // large VIP image is set, and the gradient and text color stay as the layout defines them.
    private fun applyVipRightsStyle(binding: CoursePopupLayoutBinding, rightsInfo: VipRightsInfo?) {
        VipRightsUiStyle.fromAvailable(rightsInfo)?.let { style ->
            binding.ivTop.setImageResource(style.largeImage)
            binding.slBottomButton.setGradientColor(
                context.getColor(style.startColor),
                context.getColor(style.endColor)
            )
            binding.tvBuyButton.setTextColor(context.getColor(style.textColor))
        }.elseNull {
            binding.ivTop.setImageResource(R.drawable.img_vip_large)
        }
    }
}

/**
 * Shows the purchase prompt for the given buy type. The three callbacks map to the buy-now text,
 * the VIP purchase interception and the bottom button.
 */
fun showConfirmBuyPopup(
    mContext: Context, //上下文
    courseType: BuyType?, // 购买类型类型
    vipRightsInfo: VipRightsInfo? = null, // vip权益数据
    discountVipRightsInfo: VipRightsInfo? = null, // vip会员卡权益数
    suffixStr: String = "内容",
    vipFreeJoin: Boolean = true, // 免费vip用户免费
    isCoin: Boolean = false, // 收否是金币购买
    isViewMode: Boolean = false,
    buyNowListener: () -> Unit = { },
    vipBuyListener: ((VipRightsInfo) -> Boolean)? = null,
    onConfirm: () -> Unit = {},
) {
    // The dialog can close only through its own buttons, and isDestroyOnDismiss(false) keeps the
    // view after it is dismissed. The VIP listener is wrapped so that a null rights info returns
    // false without calling it, which sends the click to the membership screen fallback.
    XPopup.Builder(mContext).dismissOnTouchOutside(false)
        .dismissOnBackPressed(false)
        .isDestroyOnDismiss(false)
        .hasNavigationBar(false)
        .moveUpToKeyboard(false)
        .hasShadowBg(true)
        .isViewMode(isViewMode)
        .asCustom(
            CommonBuyNoticePopup(
                mContext,
                courseType,
                vipRightsInfo,
                discountVipRightsInfo,
                suffixStr,
                vipFreeJoin,
                isCoin,
                buyNowListener,
                onConfirm,
                vipBuyListener?.let { listener -> { info: VipRightsInfo? -> info != null && listener(info) } }
            )
        ).show()
}
