/*
 * Collects the callbacks for one request through its setter methods, and launch then runs them on
 * the main dispatcher in this order: onStart, then the request on the IO dispatcher, then
 * onResponse or onError, and onFinally last. A CommonResponse carrying one of the codes checked by
 * isTokenExpired skips onResponse; instead the cache is cleared and a token_expiration event is
 * posted.
 */
package com.lorlavio.classroom.net

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.utils.exitClearCache
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 简化viewModelScope协程网络请求操作，包含了token失效的处理
 * 主要功能有：
 *  1.请求token失效处理
 *  2.请求错误处理
 * */
class ViewModelDsl<Response> {
    /**
     * Each hook is optional, and launch does not read its Boolean result.
     */
    internal var onStart: (() -> Boolean)? = null
    /**
     * Must be set through onRequest before launch; otherwise the uninitialized access throws
     * inside the try and reaches onError.
     */
    internal lateinit var request: suspend () -> Response//协程请求
    internal var onResponse: ((Response) -> Unit)? = null
    internal var onError: ((Exception) -> Boolean)? = null
    internal var onFinally: (() -> Boolean)? = null

    fun onStart(onStart: (() -> Boolean)?) {
        this.onStart = onStart
    }

    fun onRequest(request: suspend () -> Response) {
        this.request = request

    }

    fun onResponse(onResponse: ((Response) -> Unit)?) {
        this.onResponse = onResponse
    }

    fun onError(onError: ((Exception) -> Boolean)?) {
        this.onError = onError
    }

    fun onFinally(onFinally: (() -> Boolean)?) {
        this.onFinally = onFinally
    }

    /**
     * Returns at once, and the coroutine belongs to the given scope, so cancelling that scope
     * cancels the pending request.
     */
    internal fun launch(viewModelScope: CoroutineScope) {
        viewModelScope.launch(Dispatchers.Main) {
            onStart?.invoke()
            try {
                val response = withContext(Dispatchers.IO) {//在IO线程中执行request挂起函数
                    request()
                }
                // Only CommonResponse results are checked for token expiry, and other Response
                // types go straight to onResponse.
                if (response is CommonResponse<*>) {
                    if (isTokenExpired(response)) {//跳转到重新登录
                        jumpLoginPage()
                        // Leaving the coroutine here skips onResponse, but the finally block still
                        // calls onFinally.
                        return@launch
                    }
                }
                onResponse?.invoke(response)
            } catch (e: Exception) {
                e.printStackTrace()
                onError?.invoke(e)
            } finally {
                onFinally?.invoke()
            }

        }
    }

    private fun jumpLoginPage() {
        exitClearCache()
        // Posts to the token_expiration channel, and its subscribers decide how to react.
        LiveEventBus.get<String>("token_expiration").post("token_expiration")
    }

    private fun isTokenExpired(response: CommonResponse<*>?): Boolean {
        // With a nullable receiver, equals yields false when the response or its code is null, so
        // a missing code never counts as expired.
        return response?.code.equals("10005") || response?.code.equals("10006") //token失效
    }
}
