/*
 * Opens the Schulte grid page: the dictionary lookup under the SCHULTE key yields a base URL,
 * which gets the business type, id and extra parameters before a web view shows it.
 */
package com.lorlavio.classroom.refactor.manager

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils

class SchulteWebAppStrategy : WebAppStrategy {
    override val appType: WebAppType = WebAppType.SCHULTE

    override fun open(context: Context, businessType: Int, businessId: Int, additionalParameters: Map<String, Any?>?) {
        WebAppManager.getUrlFromDict(context, appType.itemValue) { baseUrl ->
            if (baseUrl.isNullOrEmpty()) {
                LogUtils.e("SchulteWebAppStrategy: 未找到舒尔特方格 URL")
                ToastUtils.showShort("未找到舒尔特方格页面配置")
                return@getUrlFromDict
            }
            val url = WebAppManager.appendUrlParams(baseUrl, businessType, businessId, null, additionalParameters)
            WebAppManager.navigateToWebView(context, url, title = "舒尔特方格")
        }
    }
}
