/*
 * Center popup that shows a continuous check-in streak, today's completed count and study time,
 * and overall completed-over-total progress, all read from an optional CompleteTaskBean. initView
 * fills the binding from the constructor values and hides the title, tips and side buttons when
 * their strings are empty. Each of the three buttons calls its listener field when tapped and then
 * dismisses the popup.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.PopCommonTaskProgressBinding
import com.lorlavio.classroom.refactor.core.base.BaseCenterPopupView
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.unGone
import com.lorlavio.classroom.refactor.entity.CompleteTaskBean
import com.lorlavio.classroom.refactor.utils.DateUtils
import com.lorlavio.classroom.refactor.utils.SpannableUtil

@SuppressLint("ViewConstructor")
class TaskProgressCommonPop(
    context: Context,
    var title: String,
    var completeTaskBean: CompleteTaskBean? = null,
    var tips: String = "",
    var leftText: String = "",
    var rightText: String = ""
) : BaseCenterPopupView<PopCommonTaskProgressBinding>(context) {

    /**
     * The listeners are read at tap time, not copied in initView, so they can be assigned any time
     * before the tap; each defaults to a no-op.
     */
    var leftActionListener: () -> Unit = {}
    var rightActionListener: () -> Unit = {}
    var dismissActionListener: () -> Unit = {}

    override fun initView() {
        mBinding.tvTitle.unGone(title.isNotEmpty())
        mBinding.tvTitle.text = title

        // Visibility follows the tips string, but the text set below is built from the bean, not
        // from tips.
        mBinding.tvTips.unGone(tips.isNotEmpty())

        mBinding.tvLeft.unGone(leftText.isNotEmpty())
        mBinding.tvRight.unGone(rightText.isNotEmpty())

        mBinding.tvTips.run {
            // first() picks the first occurrence of the day count so only that span takes the
            // orange color; with a null bean both the count and the span are the text null.
            text = SpannableUtil(context, "已连续打卡${completeTaskBean?.currContinuityDays}天")
                .first("${completeTaskBean?.currContinuityDays}")
                .textColor(R.color.color_ffff8912)
        }

        // A null bean gives a null count, and toString() then shows the text null.
        mBinding.tvTodayComplete.text = completeTaskBean?.todayCompleteNum.toString()
        // Exactly 0 shows a plain 0. A null bean fails the == 0 check, so it reaches
        // formatSeconds(0) instead.
        mBinding.tvTodayDuration.text =
            if (completeTaskBean?.todayStudyTime == 0) "0"
            else DateUtils.formatSeconds(completeTaskBean?.todayStudyTime ?: 0)
        // Shown as completed over total, e.g. 3 of 10 appears as 3/10.
        mBinding.tvAccumulationComplete.text =
            "${completeTaskBean?.totalCompleteNum}/${completeTaskBean?.totalTaskNum}"

        mBinding.tvLeft.text = leftText
        mBinding.tvRight.text = rightText

        mBinding.tvLeft.click {
            // The listener runs before dismiss, so it still sees the popup while it is showing.
            leftActionListener()
            dismiss()
        }
        mBinding.tvRight.click {
            rightActionListener()
            dismiss()
        }
        mBinding.imgClose.click {
            dismissActionListener()
            dismiss()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.pop_common__task_progress
    }
}
