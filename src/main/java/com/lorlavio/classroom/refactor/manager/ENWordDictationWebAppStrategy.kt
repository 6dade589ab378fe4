/*
 * Opens the English word dictation page by looking up its base URL under the EN_WORD_DICTATION
 * dictionary key, adding the request parameters and showing it in a web view.
 */
package com.lorlavio.classroom.refactor.manager

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils

class ENWordDictationWebAppStrategy : WebAppStrategy {
    override val appType: WebAppType = WebAppType.EN_WORD_DICTATION

    override fun open(context: Context, businessType: Int, businessId: Int, additionalParameters: Map<String, Any?>?) {
        WebAppManager.getUrlFromDict(context, appType.itemValue) { baseUrl ->
            if (baseUrl.isNullOrEmpty()) {
                LogUtils.e("WordDictationWebAppStrategy: 未找到听写题 URL")
                ToastUtils.showShort("未找到听写题页面配置")
                return@getUrlFromDict
            }
            val url = WebAppManager.appendUrlParams(baseUrl, businessType, businessId, null, additionalParameters)
            WebAppManager.navigateToWebView(context, url, title = "单词听写")
        }
    }
}
