package com.lorlavio.classroom.ui.fragment

import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.refactor.core.cache.CacheManager
import com.lorlavio.classroom.refactor.utils.checkAnswerAgainForWebView
import org.json.JSONObject

/**
 * Every path, success or failure, answers the callback once with a JSON "result" so the page never
 * waits forever.
 */
suspend fun WebViewFragment.checkClockCount(clockTaskId: Int, callbackId: String) {
    try {
        val response = JSONObject()
        val data = checkAnswerAgainForWebView(
            requireContext(),
            clockTaskId
        )
        if (data) {
            // Restart the stored timing when the check passes
            CacheManager.getInstance().clear("currentTime")
            // Wall-clock time, as SignupTaskSubDslItem stores it: the reader subtracts it from
            // System.currentTimeMillis().
            CacheManager.getInstance()
                .put("currentTime", System.currentTimeMillis())
        }
        response.put("result", data)
        handleSendResponse(response, callbackId)
    } catch (e: Exception) {
        // Any failure is reported to the page as a plain false.
        LogUtils.e("检查打卡次数失败: ${e.message}")
        val response = JSONObject()
        response.put("result", false)
        handleSendResponse(response, callbackId)
    }
}
