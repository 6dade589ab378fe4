/*
 * Opens the answer web page for a check-in task and decides whether the user may check in again.
 * checkAnswerAgainForWebView waits for the first value of each of two LiveData queries from a new
 * ReadAlongTaskViewModel: first the task detail, then the VIP data, but only when the detail calls
 * for it. It returns false when the task id is unusable, or when the count is used up and the user
 * is not VIP; in that case it also shows a buy-VIP popup.
 */
package com.lorlavio.classroom.refactor.utils

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.refactor.entity.UserVipData
import com.lorlavio.classroom.refactor.manager.WebAppManager
import com.lorlavio.classroom.refactor.ui.viewmodel.ReadAlongTaskViewModel
import kotlinx.coroutines.suspendCancellableCoroutine

fun openAnswer(
    owner: androidx.lifecycle.LifecycleOwner,
    context: Context,
    clockPlanId: Int?,
    clockTaskId: Int?,
    businessId: Int?,
    isTrial: Int,
    enablePoster: Int,
    replaceCurrent: Boolean = false,
    url: String? = null
) {
    LogUtils.d("reopen openAnswer called owner=${owner.javaClass.simpleName} context=${context.javaClass.simpleName} clockPlanId=$clockPlanId clockTaskId=$clockTaskId businessId=$businessId replaceCurrent=$replaceCurrent")
    // Logs up to six caller frames after skipping the first two of the stack, to trace what
    // reopened the page.
    LogUtils.d("reopen openAnswer caller: ${Thread.currentThread().stackTrace.drop(2).take(6).joinToString(" <- ") { it.toString() }}")
    // The ids go into the map even when null; only businessId falls back to 0 below.
    val map = mapOf(
        "clockPlanId" to clockPlanId,
        "clockTaskId" to clockTaskId,
        "trial" to isTrial,
        "enablePoster" to enablePoster,
        "replaceCurrent" to replaceCurrent
    )
    WebAppManager.openAnswer(context, 203,businessId?:0, additionalParameters = map)
}

suspend fun checkAnswerAgainForWebView(
    context: Context,
    clockTaskId: Int?
): Boolean {
    // A missing or non-positive task id returns false with no query and no popup.
    if (clockTaskId == null || clockTaskId <= 0) {
        return false
    }
    val viewModel = ReadAlongTaskViewModel()
    // 获取打卡任务详情
    val detail = suspendCancellableCoroutine<com.lorlavio.classroom.refactor.entity.SignupTaskDetailBean?> { continuation ->
        val liveData = viewModel.querySignupTaskDetail(clockTaskId)
        // The observer removes itself before it resumes the coroutine, so only the first value is
        // used and a later value cannot resume it twice.
        val observer = object : androidx.lifecycle.Observer<com.lorlavio.classroom.refactor.entity.SignupTaskDetailBean> {
            override fun onChanged(value: com.lorlavio.classroom.refactor.entity.SignupTaskDetailBean) {
                liveData.removeObserver(this)
                continuation.resumeWith(Result.success(value))
            }
        }
        liveData.observeForever(observer)
    }
    if (detail == null) {
        return true
    }
    val completeType = detail.completeType
    if (completeType == null || completeType != 2) {
        // 不是指定次数打卡成功， 直接跳转
        return true
    }

    // When hasStudyNum is true the user passes without the VIP query.
    if (detail.hasStudyNum()) {
        return true
    }
    // 获取用户VIP信息
    val vipInfo = suspendCancellableCoroutine<UserVipData?> { continuation ->
        val liveData = viewModel.getAppUserVip()
        val observer = object : androidx.lifecycle.Observer<UserVipData> {
            override fun onChanged(value: UserVipData) {
                liveData.removeObserver(this)
                continuation.resumeWith(Result.success(value))
            }
        }
        liveData.observeForever(observer)
    }
    // A null VIP result counts as not VIP; only vipStatus 2 passes.
    val isVip = vipInfo?.vipStatus == 2
    if (isVip) {
        return true
    }

    // The popup is posted to the main looper because this suspend function may run off the main
    // thread. false is returned at once, not after the user chooses.
    android.os.Handler(android.os.Looper.getMainLooper()).post {
        val center = com.lorlavio.classroom.popup.CommonPop(
            context,
            "该任务打卡次数已用完，\nVIP用户可解锁无限次数打卡哟！",
            "",
            "取消",
            "购买VIP",
            -1
        ).apply {
            confirmListener = {
                com.lorlavio.classroom.refactor.ui.activity.VipCommodityActivity.jumpVipCommodity(context)
            }
        }
        center.showT(false, false, false, false, false, true, false)
    }
    return false
}
