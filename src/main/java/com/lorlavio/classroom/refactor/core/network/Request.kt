/*
 * Runs one network call whose behaviour is set through callbacks, usually configured inside the
 * request builder before request() is called. request() first checks connectivity. It then
 * launches on a fresh main-thread scope, fires start, may show a loading popup, and runs load on
 * the IO dispatcher. The response code then picks one path: success callbacks, token-expiry
 * handling, or the exception, toast and failure callbacks. onComplete and popup dismissal run in a
 * finally block. If load is never set, the lateinit access throws inside the try and is reported
 * through onFailed with the other-error code.
 */
package com.lorlavio.classroom.refactor.core.network

import android.util.Log
import com.lorlavio.classroom.refactor.core.utils.ActivityManager
import com.lorlavio.classroom.refactor.core.utils.NetUtils
import com.lorlavio.classroom.refactor.core.utils.ToastUtil
import com.lorlavio.classroom.refactor.ui.popup.LoadingPop
import com.lorlavio.classroom.utils.exitClearCache
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BasePopupView
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class Request<T> {

    private lateinit var load: suspend () -> BaseResponse<out T>
    private var onSuccess: ((T) -> Unit)? = null
    private var onSuccessMsg: ((String) -> Unit)? = null
    private var mLoadingPop: BasePopupView? = null
    private var start: (() -> Unit)? = null
    private var onFailed: ((String, String) -> Unit)? = null
    private var onComplete: (() -> Unit)? = null
    /**
     * Defaults are no tips text, no shadow background, no loading popup and server-message toasts
     * enabled.
     */
    private var loadingTips: (() -> String) = { "" }
    private var loadingHasShadowBg: (() -> Boolean) = { false }
    private var isLoading: (() -> Boolean) = { false }
    private var showToast: (() -> Boolean) = { true }
    private var onError: ((Throwable) -> Unit) = {}
    private var onException: ((T?) -> Unit) = {}

    fun start(start: (() -> Unit)?) {
        this.start = start
    }

    fun isLoading(isLoading: (() -> Boolean)) {
        this.isLoading = isLoading
    }

    fun loadingTips(loadingTips: (() -> String)) {
        this.loadingTips = loadingTips
    }

    fun loadingHasShadowBg(loadingHasShadowBg: (() -> Boolean)) {
        this.loadingHasShadowBg = loadingHasShadowBg
    }

    fun showToast(showToast: (() -> Boolean)) {
        this.showToast = showToast
    }

    fun load(load: suspend () -> BaseResponse<out T>) {
        this.load = load
    }

    fun onSuccess(onSuccess: ((T) -> Unit)?) {
        this.onSuccess = onSuccess
    }

    fun onSuccessMsg(onSuccessMsg: ((String) -> Unit)?) {
        this.onSuccessMsg = onSuccessMsg
    }

    @Deprecated("Replace to onFailed")
    fun onError(onError: ((Throwable) -> Unit)) = apply {
        this.onError = onError
    }

    fun onException(onException: ((T?) -> Unit)) {
        this.onException = onException
    }

    /**
     * 服务端错误：提供错误码和错误消息
     * 内部错误：
     *  -1：网络链接异常
     *  -2：其他内部错误
     */
    fun onFailed(onFailed: ((String, String) -> Unit)) {
        this.onFailed = onFailed
    }

    fun onComplete(onComplete: (() -> Unit)?) {
        this.onComplete = onComplete
    }

    fun request() {
        // Fails fast without launching a coroutine: onFailed gets the network code and a toast
        // shows, while start, onComplete and the popup never run.
        if (!NetUtils.isNetworkConnected() || !NetUtils.isNetworkValidated()) {
            onFailed?.invoke(INTERNAL_ERROR_CODE_NETWORK, "The network is not connected or invalid")
            ToastUtil.show("网络连接异常~")
            return
        }
        // A new MainScope per call, so every callback below runs on the main thread; the block
        // cancels this scope at its end.
        val scope = MainScope()
        // Catches what escapes the try below, such as a throw from start or popup creation, and
        // reports it as the other-error code.
        val handler = CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
            onFailed?.invoke(INTERNAL_ERROR_CODE_OTHER, exception.message.toString())
        }
        scope.launch(handler) {
            start?.invoke()
            if (isLoading.invoke()) {
                // The popup needs a current activity; without one mLoadingPop stays null and the
                // later dismiss does nothing.
                ActivityManager.getCurrent()?.let {
                    mLoadingPop =
                        LoadingPop(it, loadingTips.invoke()).apply { showT(loadingHasShadowBg.invoke()) }
                }
            }
            try {
                // LAZY plus an immediate await runs load on the IO dispatcher while this coroutine
                // suspends; anything load throws is rethrown at await into the catch.
                val response = async(Dispatchers.IO, CoroutineStart.LAZY) {
                    load()
                }.await()
                // Success is a plain string match on "200"; onSuccessMsg receives msg before
                // onSuccess receives data.
                if (response.code == "200") {
                    onSuccessMsg?.invoke(response.msg)
                    onSuccess?.invoke(response.data as T)
                } else {
                    // Codes 10005 and 10006 skip onException, the toast and onFailed; only the
                    // cache clear and event post happen.
                    if (isTokenExpired(response)) {
                        jumpLoginPage()
                    } else {
                        // For other codes the order is onException with the raw data, a toast of
                        // msg only when it is non-blank and showToast returns true, then onFailed
                        // with the server code and msg.
                        onException.invoke(response.data)
                        if (response.msg.isNotBlank() && showToast.invoke()) {
                            ToastUtil.show(response.msg)
                        }
                        onFailed?.invoke(response.code, response.msg)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // The deprecated onError still fires before onFailed, and handlerThrowable then
                // chooses between logging and a toast.
                onError.invoke(e)
                onFailed?.invoke(INTERNAL_ERROR_CODE_OTHER, e.message.toString())
                handlerThrowable(e)
            } finally {
                // Runs on every outcome inside the try, including token expiry; isLoading is
                // evaluated again here, so the popup is dismissed only if it still returns true.
                onComplete?.invoke()
                if (isLoading.invoke()) mLoadingPop?.dismiss()
            }
            // Cancels this call's own scope once all callbacks have run.
            cancel()
        }
    }

    private fun jumpLoginPage() {
        // Clears cached state first, then posts on the "token_expiration" channel for subscribers
        // to react.
        exitClearCache()
        LiveEventBus.get<String>("token_expiration").post("token_expiration")
    }

    private fun isTokenExpired(response: BaseResponse<*>?): Boolean {
        // A null response gives null codes, and equals on a null String returns false, so the
        // result is false.
        return response?.code.equals("10005") || response?.code.equals("10006")
    }

    private fun handlerThrowable(throwable: Throwable) {
        // The four listed connection exceptions are only logged; any other exception shows the
        // generic toast.
        when (throwable) {
            is UnknownHostException,
            is UnknownServiceException,
            is ConnectException,
            is SocketTimeoutException
            -> {
                Log.e("Request",throwable.message.toString())
            }
            else -> ToastUtil.show("网络连接异常~")
        }
    }
}
