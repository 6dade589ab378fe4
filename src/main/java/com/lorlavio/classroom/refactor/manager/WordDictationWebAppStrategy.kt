/*
 * Opens the dictation page: its base URL comes from the dictionary under the WORD_DICTATION key,
 * then the business type, id and extra parameters are appended and a web view shows the result.
 */
package com.lorlavio.classroom.refactor.manager

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils

class WordDictationWebAppStrategy : WebAppStrategy {
    override val appType: WebAppType = WebAppType.WORD_DICTATION

    override fun open(context: Context, businessType: Int, businessId: Int, additionalParameters: Map<String, Any?>?) {
        WebAppManager.getUrlFromDict(context, appType.itemValue) { baseUrl ->
            if (baseUrl.isNullOrEmpty()) {
                LogUtils.e("WordDictationWebAppStrategy: 未找到听写题 URL")
                ToastUtils.showShort("未找到听写题页面配置")
                return@getUrlFromDict
            }
            val url = WebAppManager.appendUrlParams(baseUrl, businessType, businessId, null, additionalParameters)
            WebAppManager.navigateToWebView(context, url, title = "听写题")
        }
    }
}
