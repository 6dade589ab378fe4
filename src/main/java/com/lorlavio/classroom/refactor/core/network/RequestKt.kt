@file:JvmName("RequestKt")

package com.lorlavio.classroom.refactor.core.network

/**
 * 请求错误码：网络链接异常
 */
const val INTERNAL_ERROR_CODE_NETWORK = "-1"

/**
 * 请求错误码：其他内部错误
 */
const val INTERNAL_ERROR_CODE_OTHER = "-2"

/**
 * Builds a [Request] and sends it.
 * @param buildRequest In this lambda we can use [Request.start], [Request.load], [Request.onException],
 * [Request.onError], [Request.onComplete] to build a request.
 */
inline fun <T> request(crossinline buildRequest: Request<T>.() -> Unit) {
    Request<T>().apply {
        buildRequest()
    }.request()
}
