/*
 * Shows a centered popup that summarises a tuition-refund check-in challenge from one
 * StatDetailBean, which may be null. initView wires the close and order buttons, sizes the rule
 * area after layout, fills the labels, and then branches on challengeStatus. The in-progress and
 * not-started branches hide the result rows and show a hint in tvPlanDesc. Success and failure
 * both use updateTaskUIByStatus, which shows the refund amount and a progress bar computed by
 * calcClockProgress. Callers build and show the popup through showBackTuitionFeesPop.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ScreenUtils
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.databinding.BackTuitionFeesPopBinding
import com.lorlavio.classroom.refactor.core.base.BaseCenterCustomerPopupView
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.toCleanString
import com.lorlavio.classroom.refactor.entity.SignupPlanDetailBean

/**
 * 返学费打卡计划弹窗
 *
 * 根据挑战状态展示不同内容：1 进行中、2 成功、3 失败，其余视为未开始。
 */
class BackTuitionFeesPop(
    val mContext: Context,
    private val statDetailBean: SignupPlanDetailBean.StatDetailBean?
) : BaseCenterCustomerPopupView<BackTuitionFeesPopBinding>(mContext) {

    override fun getLayoutId(): Int = R.layout.back_tuition_fees_pop

    override fun initView() {
        mBinding.apply {
            ivClose.click { dismiss() }
            // Opens ContentActivity on the order detail page for this bean's order; with a null
            // bean the orderId sent is 0. The row holding this button is made visible only in the
            // success branch below.
            tvClockPlanToOrder.click {
                val bundle = Bundle().apply {
                    putString("page_content", PageSignal.ORDER_DETAIL_FRAGMENT.value)
                    putInt("orderId", statDetailBean?.orderId ?: 0)
                }
                this@BackTuitionFeesPop.jump(ContentActivity::class.java, bundle)
            }
            // 规则区域高度按 2~16 行计算
            tvRule.post {
                val lineHeight = tvRule.lineHeight
                // Runs inside post so lineCount is read after this method has set the rule text,
                // once the TextView has a layout. Example: 20 lines at a lineHeight of 48px clamp
                // to 16, so svRules becomes 768px tall and the rest scrolls; a one-line rule still
                // gets 2 lines, 96px.
                val lines = tvRule.lineCount.coerceIn(2, 16)
                val height = lines * lineHeight
                val layoutParams = svRules.layoutParams
                layoutParams.height = height
                svRules.layoutParams = layoutParams
            }
            // conditionType 1 means the challenge counts days; any other value, null included,
            // labels it as counting tasks.
            tvClockDescType.text = if (statDetailBean?.conditionType == 1) "完成打卡(天)" else "完成打卡任务(个)"
            tvClockDescType2.text = "${(if (statDetailBean?.conditionType == 1) "天打卡" else "个任务打卡")}"
            // A missing rule description leaves the text empty instead of showing null.
            tvRule.text = statDetailBean?.ruleDescription ?: ""

            // 根据挑战状态更新 UI
            when (statDetailBean?.challengeStatus) {
                // Status 1 and the else branch hide llLlClockResult and llTaskProgressBar and show
                // tvPlanDesc; statuses 2 and 3 call updateTaskUIByStatus, which flips those three
                // visibilities back.
                1 -> {
                    // 进行中：展示提示文案
                    llClockPlan.setBackgroundResource(R.drawable.shape_frame_fffef4ec_bg)
                    ivBackFeesFlag.setImageResource(R.drawable.ic_back_fees_progress)
                    ivPlanClockAchievement.setImageResource(R.drawable.ic_plan_clock_progress)
                    llLlClockResult.makeGone()
                    llTaskProgressBar.makeGone()
                    tvPlanDesc.makeVisible()
                    tvPlanDesc.text = "打卡活动进行中，请在结算后查看"
                    tvPlanDesc.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFA431))
                }
                2 -> {
                    // 成功
                    llClockPlanToOrder.makeVisible()
                    llClockPlan.setBackgroundResource(R.drawable.shape_frame_fff2f2f2_bg)
                    ivBackFeesFlag.setImageResource(R.drawable.ic_back_fees_success)
                    ivPlanClockAchievement.setImageResource(R.drawable.ic_plan_clock_success)
                    updateTaskUIByStatus()
                }
                3 -> {
                    // 失败
                    llClockPlan.setBackgroundResource(R.drawable.shape_frame_fff2f2f2_bg)
                    ivBackFeesFlag.setImageResource(R.drawable.ic_back_fees_fail)
                    ivPlanClockAchievement.setImageResource(R.drawable.ic_plan_clock_fail)
                    updateTaskUIByStatus()
                }
                else -> {
                    // 未开始：展示提示文案
                    llClockPlan.setBackgroundResource(R.drawable.shape_frame_fff2f2f2_bg)
                    ivBackFeesFlag.setImageResource(R.drawable.ic_back_fees_not_start)
                    ivPlanClockAchievement.setImageResource(R.drawable.ic_plan_clock_progress)
                    llLlClockResult.makeGone()
                    llTaskProgressBar.makeGone()
                    tvPlanDesc.makeVisible()
                    tvPlanDesc.text = "打卡活动未开始，请在结算后查看"
                    tvPlanDesc.setTextColor(ContextCompat.getColor(mContext, R.color.color_59000000))
                }
            }
        }
    }

    /**
     * 根据挑战状态（成功/失败）展示任务数据
     */
    private fun updateTaskUIByStatus() {
        mBinding.apply {
            llLlClockResult.makeVisible()
            llTaskProgressBar.makeVisible()
            tvPlanDesc.makeGone()
            // A null refund amount shows 0; otherwise the text comes from toCleanString.
            tvTaskBackFees.text = (statDetailBean?.refundAmount?.toCleanString() ?: 0).toString()
            tvTaskNum.text = (statDetailBean?.totalDays).toString()
            // The bar shows totalDays as a percentage of totalClockNum.
            taskProgressBar.progress = calcClockProgress(
                statDetailBean?.totalClockNum,
                statDetailBean?.totalDays
            )
            // tvTaskNum and tvCompleteTask both show totalDays, while tvTaskTotal shows
            // totalClockNum.
            tvCompleteTask.text = (statDetailBean?.totalDays ?: 0).toString()
            tvTaskTotal.text = (statDetailBean?.totalClockNum ?: 0).toString()
        }
    }

    /**
     * 计算打卡进度（百分比 0-100）
     */
    fun calcClockProgress(totalClockNum: Int?, totalDays: Int?): Int {
        // Returns 0 for a null input or a non-positive totalClockNum, which also keeps the
        // division below from dividing by zero. Otherwise totalDays*100/totalClockNum is truncated
        // and clamped: 3 of 4 gives 75, 1 of 3 gives 33, and 6 of 4 gives 150, clamped to 100.
        if (totalClockNum == null || totalDays == null || totalClockNum <= 0) return 0
        return ((totalDays * 100f / totalClockNum)).toInt().coerceIn(0, 100)
    }
}

/**
 * The popup lambda runs on the new popup before it is shown, so callers can set it up first; the
 * popup may be as wide as the screen.
 */
fun showBackTuitionFeesPop(context: Context, bean: SignupPlanDetailBean.StatDetailBean?, popup: (BackTuitionFeesPop.() -> Unit)) {
    BackTuitionFeesPop(context, bean).apply {
        popup()
    }.showT(maxWidth = ScreenUtils.getScreenWidth())
}
