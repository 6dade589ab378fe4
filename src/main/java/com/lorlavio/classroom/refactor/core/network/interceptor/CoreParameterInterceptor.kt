/*
 * An OkHttp interceptor base that adds the common headers, plus any headers a subclass supplies,
 * to each outgoing request before passing it on. On the way back it reads the response body once
 * as a string. A successful, non-empty body is parsed into the subclass's response type and passed
 * to handleResponse. The response is then rebuilt with a new body made from that same string.
 * Subclasses must provide getResponseClass and may override getRequestBuilder and handleResponse.
 * An exception in the response stage is printed and the response is returned as received.
 */
package com.lorlavio.classroom.refactor.core.network.interceptor

import com.lorlavio.classroom.net.NetworkInterceptorHelper
import com.lorlavio.classroom.refactor.core.utils.JsonUtil
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException

/**
 * 网络请求响应拦截器
 */
abstract class CoreParameterInterceptor<T> : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()

        NetworkInterceptorHelper.appendCommonHeaders(requestBuilder)

        val userRequestBuilder = getRequestBuilder(originalRequest)
        if (userRequestBuilder != null) {
            // Only the headers of the subclass builder are copied, so URL, method or body changes
            // made on it are dropped; header() replaces a same-named common header instead of
            // adding a second value.
            for (header in userRequestBuilder.build().headers) {
                requestBuilder.header(header.first, header.second)
            }
        }
        val response = chain.proceed(requestBuilder.build())

        //获取response的body的string
        return try {
            val responseBody = response.body
            // string() consumes the body stream, so each later return builds a new body from
            // bodyString.
            val bodyString = responseBody?.string()
            // A null string means the response had no body, so it is returned untouched.
            if (bodyString == null) return response
            if (bodyString.isEmpty() || !response.isSuccessful) {
                // Empty or non-2xx bodies skip parsing but still get a rebuilt body, since the
                // original was already read.
                return response.newBuilder().body(bodyString.toResponseBody(responseBody?.contentType())).build()
            }
            //将此内容复制到一个新的响应中
            val responseClass = getResponseClass()
            // The parser receives the raw runtime class of the instance from getResponseClass,
            // e.g. BaseResponse for ParameterInterceptor, without its type argument.
            val data = JsonUtil.fromJson<T>(bodyString, responseClass!!.javaClass)
            handleResponse(data)
            val contentType = responseBody?.contentType()
            val body = bodyString.toResponseBody(contentType)
            response.newBuilder().body(body).build()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            response
        }
    }

    open fun getRequestBuilder(request: Request): Request.Builder? {
        return null
    }

    abstract fun getResponseClass(): T

    open fun handleResponse(data: T) {}
}
