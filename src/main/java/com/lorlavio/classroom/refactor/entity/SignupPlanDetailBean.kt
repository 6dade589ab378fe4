/*
 * Holds one plan a user signed up for, with its challenge statistics, and turns the raw status
 * codes into display text, icon resources and a refund outcome. Each helper branches on
 * learnStatus or on statDetail.challengeStatus, and null falls to the default branch.
 */
package com.lorlavio.classroom.refactor.entity

import android.content.Context
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.utils.SpannableUtil

data class SignupPlanDetailBean(
    val id: Int,
    val appUserId: Int,
    val description: String?,
    val haveType: Int?,
    val learnStatus: Int?,
    val picUrl: String?,
    val planName: String?,
    val propagandaText: String?,
    val lastTaskFinishTime: String?,
    val beginTime: String?,
    val endTime: String?,
    val joinTime: String?,
    val statDetail: StatDetailBean?,
    val currContinuityDays: Int?,
    val unlockCertificate: Boolean = false,
) {

    data class StatDetailBean(
        val maxContinuityDays: Int?,
        val currContinuityDays: Int?,
        val activityCompleteNum: Int?,
        val activityRepairNum: Int?,
        val challengeStatus: Int?,
        val completeNum: Int?,
        val conditionAmount: Int?,
        val conditionType: Int?,
        val daysNum: Int?,
        val doneDays: Int?,
        val orderId: Int?,
        val outsideNum: Int?,
        val payAmount: Int?,
        val progress: String?,
        val refundAmount: Double?,
        val repairNum: Int?,
        val ruleDescription: String?,
        val totalClockNum: Int?,
        val totalDays: Int?,
        val totalDaysNum: Int?,
    )

    /**
     * For status 1 or 2, it shows the join time when endTime is null or empty, and the begin-end
     * range otherwise. Status 3 shows the last finish time, and any other value, including null,
     * shows beginTime.
     */
    fun getSignupTimeStr(): String {
        return when (learnStatus) {
            1, 2 -> {
                if (endTime.isNullOrEmpty()) "${joinTime}已加入"
                else "$beginTime-${endTime}"
            }

            3 -> "${lastTaskFinishTime}已完成"

            else -> "${beginTime}开始打卡"
        }
    }

    /**
     * Only codes 0 to 3 get a label; null or any other code gets the not-joined label.
     */
    fun getLearnStatusLabelStr(): String {
        return when (learnStatus) {
            0 -> "待开始"
            1 -> "待学习"
            2 -> "在学"
            3 -> "已完成"
            else -> "未加入"
        }
    }

    /**
     * Status 0, null and unknown codes all share the gray icon.
     */
    fun getLearnStatusLabel(): Int {
        return when (learnStatus) {
            1 -> R.drawable.ic_task_status_blue
            2 -> R.drawable.ic_task_status_theme
            3 -> R.drawable.ic_task_status_green
            else -> R.drawable.ic_task_status_gray
        }
    }

    /**
     * Codes 2 and 3 return styled text where only the result word is colored; a null statDetail or
     * any other code returns the plain rules string.
     */
    fun getFeesStatusTips(context: Context): CharSequence {
        val success = "挑战成功"
        val failure = "挑战失败"
        return when (statDetail?.challengeStatus) {
            2 -> SpannableUtil(context, "返学费 $success")
                .first(success)
                .textColor(R.color.color_FF2ACF6E)

            3 -> SpannableUtil(context, "返学费 $failure")
                .first(failure)
                .textColor(R.color.color_FFFF554C)

            else -> "返学费规则"
        }
    }

    /**
     * Uses the same codes as getFeesStatusTips; null means there is no challenge result yet.
     */
    fun getFeesStatus(): Boolean? {
        return when (statDetail?.challengeStatus) {
            2 -> true
            3 -> false
            else -> null
        }
    }

}
