/*
 * Centered popup that shows the user's AI crystal balance and daily reset amount, with a title
 * that depends on tipType and an OK button that closes it.
 */
package com.lorlavio.classroom.popup

import android.content.Context
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.AiUserBalancesData
import com.lorlavio.classroom.databinding.PopAiConditionCenterBinding
import com.lorlavio.classroom.refactor.core.base.BaseCenterPopupView
import com.lorlavio.classroom.refactor.core.extension.click

class AiConditionPop(
    context: Context,
    private val aiUserBalancesData: AiUserBalancesData
) : BaseCenterPopupView<PopAiConditionCenterBinding>(context) {
    override fun getLayoutId(): Int = R.layout.pop_ai_condition_center

    override fun initView() {
        // Only tipType 2 (not enough crystals) and tipType 3 (too busy, try tomorrow) change the
        // title; any other value keeps the layout's title.
        when (aiUserBalancesData.tipType) {
            2 -> mBinding.tvTitle.text = "您的AI晶体剩余数量不足"
            3 -> mBinding.tvTitle.text = "功能太火爆，请于明日再试！"
        }
        mBinding.tvOk.click {
            dismiss()
        }
        mBinding.tvAiPurchased.text = aiUserBalancesData.freeCrystals.toString()
        mBinding.tvPurchaseTips.text = "（每日凌晨重置为${aiUserBalancesData.dailyResetQuantity}）"
    }
}
