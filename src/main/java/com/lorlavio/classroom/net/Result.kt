/*
 * Internal sealed set of request lifecycle states: start, a possibly null response, an error
 * carrying its exception, and finally.
 */
package com.lorlavio.classroom.net

internal sealed class Result<T> {
    /**
     * Start
     */
    class Start<T> : Result<T>()

    /**
     * 请求数据成功
     */
    data class Response<T>(val response: T?) : Result<T>()

    /**
     * 请求发犯错啦
     */
    data class Error<T>(val exception: Exception) : Result<T>()

    /**
     * 请求结束
     */
    class Finally<T> : Result<T>()
}
