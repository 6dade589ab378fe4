/*
 * OkHttp interceptor that adds a bearer token and shared headers to each outgoing request, then
 * inspects the response body for token-expiry codes. getInstance hands out a lazily created shared
 * instance. language is read at construction and refreshed only through update. userAgent is
 * computed once, with non-printable characters escaped.
 */
package com.lorlavio.classroom.net

import android.text.TextUtils
import android.webkit.WebSettings

import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.Utils
import com.lorlavio.classroom.common.helper.ConfigHelper

import org.json.JSONObject

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor : Interceptor {

    companion object {
        private var sInstance: HeaderInterceptor? = null

        /**
         * Synchronized so that concurrent first calls create only one instance; getSInstance fills
         * the field before returning it, so the !! never throws.
         */
        @Synchronized
        fun getInstance(): HeaderInterceptor {
            return getSInstance()!!
        }

        private fun getSInstance(): HeaderInterceptor? {
            if (sInstance == null) {
                sInstance = HeaderInterceptor()
            }
            return sInstance
        }
    }

    private var language: String
    private val userAgent: String

    init {
        language = LanguageUtils.getSystemLanguage().toLanguageTag()
        userAgent = getUserAgent()
    }


    /**
     * Re-reads the system language tag, for example after a locale change; otherwise the value
     * from construction stays fixed.
     */
    fun update() {
        language = LanguageUtils.getSystemLanguage().toLanguageTag()
    }

    /**
     * 拦截器修改请求
     * 添加请求头
     * 处理Token
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val requestBuilder: Request.Builder = original.newBuilder()
        // Authorization is added only when a token is stored; with an empty or null token the
        // request goes out without it.
        if (!TextUtils.isEmpty(ConfigHelper.accessToken)) {
            requestBuilder.addHeader("Authorization", "Bearer ${ConfigHelper.accessToken}")
        }
        NetworkInterceptorHelper.appendCommonHeaders(requestBuilder)
        val response = chain.proceed(requestBuilder.build())
        // The check runs after proceed, so it sees the server reply but never changes the response
        // returned to the caller.
        handleTokenAbnormal(response)
        return response
    }

    private fun handleTokenAbnormal(response: Response) {
        runCatching {
            //接口错误码
            val peekResult = response.peekBody(Long.MAX_VALUE).string()
            val code = JSONObject(peekResult).optString("code")
            NetworkInterceptorHelper.notifyTokenExpirationIfNeeded(code)
        }
    }

    private fun getUserAgent(): String {
        val userAgent = try {
            WebSettings.getDefaultUserAgent(Utils.getApp())
        } catch (e: Exception) {
            // Falls back to the JVM http.agent property, or to an empty string when that property
            // is unset.
            System.getProperty("http.agent") ?: ""
        }
        return getEncodeHeadInfo(userAgent)
    }

    /**
     * 头信息中文需要编码
     *
     * @return 处理编码之后的头信息
     */
    private fun getEncodeHeadInfo(headInfo: String): String {
        val sb = StringBuffer()
        try {
            for (i in 0 until headInfo.length) {
                val c = headInfo[i]
                if (c.code <= 31 || c.code >= 127) {
                    val s = String.format("\\u%04x", c.code)
                    sb.append(s)
                } else {
                    sb.append(c)
                }
            }
        } catch (e: Exception) {
        }
        return sb.toString()
    }
}
