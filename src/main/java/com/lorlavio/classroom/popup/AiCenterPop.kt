/*
 * Centered popup that shows the user's AI crystal count, daily reset amount and billing multiplier
 * from AiUserBalancesData, closes on the OK button and reports its dismissal through
 * onDismissListener.
 */
package com.lorlavio.classroom.popup

import android.content.Context
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.AiUserBalancesData
import com.lorlavio.classroom.databinding.PopAiCenterBinding
import com.lorlavio.classroom.refactor.core.base.BaseCenterPopupView
import com.lorlavio.classroom.refactor.core.extension.click

class AiCenterPop(
    context: Context,
    private val aiUserBalancesData: AiUserBalancesData
) : BaseCenterPopupView<PopAiCenterBinding>(context) {
    /**
     * Does nothing until the caller replaces it, which showAiCenterPopup allows before showing;
     * beforeDismiss always passes true.
     */
    var onDismissListener: (Boolean) -> Unit = {}
    override fun getLayoutId(): Int = R.layout.pop_ai_center

    override fun initView() {
        mBinding.tvAiCount.text = "AI晶体：${aiUserBalancesData.freeCrystals}"
        mBinding.tvAiTips.text = "每日凌晨重置为${aiUserBalancesData.dailyResetQuantity}"
        mBinding.tvContent.text =
            "使用AI功能将消耗对应的晶体数量，当前功能消耗倍率为${aiUserBalancesData.billingMultiplier}，即使用1次，消耗${aiUserBalancesData.billingMultiplier}AI晶体"
        mBinding.tvOk.click {
            dismiss()
        }
        onDismiss()
    }

    override fun beforeDismiss() {
        onDismissListener.invoke(true)
    }
}
