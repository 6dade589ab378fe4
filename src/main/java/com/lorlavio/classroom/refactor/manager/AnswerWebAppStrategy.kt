/*
 * Opens the answer page or the answer-result page for a business item, depending on whether its
 * paper was already submitted. open asks the view model for checkSubmit and handles only the first
 * value the returned LiveData delivers. It then looks up the chosen type's base URL through
 * WebAppManager, appends the query parameters and navigates. Each failure logs and shows a short
 * toast instead of opening a page.
 */
package com.lorlavio.classroom.refactor.manager

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.lorlavio.classroom.data.QuestionData
import com.lorlavio.classroom.refactor.ui.viewmodel.StudyCenterViewModel

/**
 * 答题WebApp打开策略
 * 职责：检查是否提交完成，跳转到答题页面或答题结果页面
 * 发起 checkSubmit 请求，根据返回的 isSubmit 选择 ANSWER 或 ANSWER_RESULT 的 itemValue 打开页面。
 * 注：context 必须是 LifecycleOwner 才能通过 observe 观察数据。
 */
class AnswerWebAppStrategy : WebAppStrategy {

    /**
     * The reported type stays ANSWER even when the result page is the one opened.
     */
    override val appType = WebAppType.ANSWER

    override fun open(
        context: Context,
        businessType: Int,
        businessId: Int,
        additionalParameters: Map<String, Any?>?
    ) {
        LogUtils.d("reopen AnswerWebAppStrategy.open entry context=${context.javaClass.simpleName} businessId=$businessId")
        // The view model is constructed directly, so each call gets its own instance.
        val viewModel = StudyCenterViewModel()
        
        // 获取LifecycleOwner
        val lifecycleOwner = context as? LifecycleOwner
        // This check runs before checkSubmit, so a context that is not a LifecycleOwner sends no
        // request.
        if (lifecycleOwner == null) {
            LogUtils.e("AnswerWebAppStrategy: context 不是 LifecycleOwner，无法观察数据")
            ToastUtils.showShort("打开答题页面失败")
            return
        }
        
        // 使用 observe 观察数据
        val liveData = viewModel.checkSubmit(businessId, businessType)
        val observer = object : Observer<QuestionData?> {
            override fun onChanged(questionData: QuestionData?) {
                LogUtils.d("reopen AnswerWebAppStrategy observer.onChanged fired, will removeObserver")
                // 立即移除观察者，防止重复触发
                liveData.removeObserver(this)
                // The observer is already removed, so a null value ends this call and no later
                // value is handled.
                if (questionData == null) {
                    LogUtils.e("AnswerWebAppStrategy: checkSubmit 返回 null")
                    ToastUtils.showShort("获取答题信息失败")
                    return
                }
                
                // A null isSubmit counts as not submitted. paperId is passed on unchanged.
                val isSubmit = questionData.isSubmit ?: false
                val paperId = questionData.paperId
                
                LogUtils.d("reopen AnswerWebAppStrategy after removeObserver isSubmit=$isSubmit paperId=$paperId")
                // Example: isSubmit true selects ANSWER_RESULT; false or null selects ANSWER. The
                // selected type's itemValue is the dictionary key for the URL.
                val targetAppType = if (isSubmit) {
                    WebAppType.ANSWER_RESULT
                } else {
                    WebAppType.ANSWER
                }
                
                val itemValue = targetAppType.itemValue
                
                // 从字典获取URL
                WebAppManager.getUrlFromDict(context, itemValue) { baseUrl ->
                    if (baseUrl.isNullOrEmpty()) {
                        LogUtils.e("AnswerWebAppStrategy: 未找到 itemValue=$itemValue 的 URL")
                        ToastUtils.showShort("未找到答题页面配置")
                        return@getUrlFromDict
                    }
                    
                    // 拼接URL参数
                    val targetUrl = WebAppManager.appendUrlParams(
                        baseUrl,
                        businessType,
                        businessId,
                        paperId,
                        additionalParameters
                    )
                    
                    // 检查是否从视频页打开且需要横屏
                    val isFromVideoPage = additionalParameters?.get("webview_prefer_landscape_from_video") == true
                    
                    // Both additionalParameters checks compare with Boolean true, so a String
                    // "true" leaves isFromVideoPage false and skips the finish.
                    LogUtils.d("reopen AnswerWebAppStrategy calling navigateToWebView finalUrl=$targetUrl")
                    // 跳转到WebView
                    WebAppManager.navigateToWebView(context, targetUrl, "答题", isFromVideoPage)
                    
                    // 如果需要替换当前Activity
                    if (additionalParameters?.get("replaceCurrent") == true) {
                        // Runs after navigateToWebView, so the new page is requested before the
                        // current activity finishes.
                        if (context is Activity) {
                            context.finish()
                        }
                    }
                }
            }
        }
        
        LogUtils.d("reopen AnswerWebAppStrategy registering observer on lifecycleOwner=${lifecycleOwner.javaClass.simpleName}")
        // LiveData delivers only while the owner is at least started, and a value that is already
        // set is delivered once the owner is active. If the owner is destroyed first, the observer
        // is dropped and nothing opens.
        liveData.observe(lifecycleOwner, observer)
    }
}
