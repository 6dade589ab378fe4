/*
 * Singleton that starts a WeChat login and handles the replies WeChat sends back. launchAuth sends
 * a SendAuth request through the app's shared API. The SDK later delivers the result to onResp,
 * which sorts it by type: login responses go to handleAuthResponse and share responses go to
 * handleSendMessageToWX. A successful login hands the code and state to the callback registered by
 * setWechatAuthCallback, so that callback must be set before the response arrives, or the code is
 * dropped.
 */
package com.lorlavio.classroom.wxapi

import android.app.Activity
import android.app.ProgressDialog
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.MyApplication
import com.lorlavio.classroom.utils.ToastCustomer
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import java.lang.ref.WeakReference

object WechatAuthManager : IWXAPIEventHandler {

    /**
     * Values of BaseResp.errCode that this object reacts to; any other code, such as -1, matches
     * no branch and is ignored.
     */
    private object ErrorCodes {
        const val NO_ERROR = 0
        const val USER_CANCELED = -2
        const val AUTH_FAILED = -4
        const val SEND_FAILED = -3
        const val NOT_SUPPORTED = -5
    }

    private object CommandTypes {
        /**
         * Compared with SendAuth.Resp.type; a successful response of another type skips the code
         * handling and only logs.
         */
        const val AUTH = 1
    }

    private var currentContext: WeakReference<Activity>? = null
    private var loadingDialog: ProgressDialog? = null

    /**
     * Held strongly for as long as the object lives; setting it again replaces the previous
     * callback.
     */
    private var wechatAuthCallback: WechatAuthCallback? = null

    /**
     * Returns this so the call can chain straight into launchAuth().
     */
    fun setWechatAuthCallback(wechatAuthCallback: WechatAuthCallback): WechatAuthManager {
        this.wechatAuthCallback = wechatAuthCallback
        return this
    }

    fun launchAuth() {
        val req = SendAuth.Req().apply {
            // Asks for the user-info scope; the fixed state is returned in resp.state and passed
            // on to the callback unchanged.
            scope = "snsapi_userinfo"
            state = "none"
            nonAutomatic = true
        }
        // If MyApplication has no instance or no api, the ?. chain skips sending, and no response
        // will ever come.
        MyApplication.instance()?.api?.sendReq(req)
        LogUtils.d("scope=${req.scope}")
    }

    /**
     * 处理微信发出的向第三方应用请求app message
     */
    override fun onReq(req: BaseReq?) {
        // A null req also falls into the else branch and is logged as unhandled.
        when (req) {
            is ShowMessageFromWX.Req -> handleWeChatLaunchApp(req)
            else -> {
                // Handle other types of requests if needed
                Log.w("WechatAuth", "Unhandled request type")
            }
        }
    }



    /**
     * 处理微信发出的响应消息
     * @param resp 微信发出的响应消息体
     */
    override fun onResp(resp: BaseResp?) {
        // Like onReq, a null resp reaches the else branch and only logs a warning.
        when (resp) {
            is SendAuth.Resp -> handleAuthResponse(resp)
            is SendMessageToWX.Resp -> handleSendMessageToWX(resp)
            else -> Log.w("WechatAuth", "Unhandled response type")
        }
    }
    /**
     * 登录授权完成后的回调
     * @param resp 微信返回的信息
     */
    private fun handleAuthResponse(resp: SendAuth.Resp) {
        when (resp.errCode) {
            ErrorCodes.NO_ERROR -> {
                if (resp.type == CommandTypes.AUTH) {
                    val code = resp.code
                    val wechatCode: String? = code
                    // An empty code and a null code both go to the toast, not the callback.
                    if (!TextUtils.isEmpty(wechatCode)) {
                        wechatAuthCallback?.handleAuthCode(code = resp.code, state = resp.state)
                    } else {
                        ToastCustomer.show("auth code is null")
                    }
                    // the auth code is a credential, so only its presence is logged
                    LogUtils.d("code=${if (TextUtils.isEmpty(wechatCode)) wechatCode else "***"}")
                }
                // Logged on every success response, whether or not a code was delivered.
                LogUtils.e("拉起微信成功")

            }
            ErrorCodes.USER_CANCELED -> {
                ToastCustomer.show("用户取消授权")
                LogUtils.d("用户取消登陆")
            }
            ErrorCodes.AUTH_FAILED -> {
                ToastCustomer.show("微信授权失败")
                LogUtils.d("授权出错")
            }
            // Send failures and unsupported requests are only logged, with no toast shown to the
            // user.
            ErrorCodes.SEND_FAILED ->{

                LogUtils.d("ERR_SENT_FAILED")
            }
            ErrorCodes.NOT_SUPPORTED -> {
                LogUtils.d("ERR_UNSUPPORT")
            }
        }
    }

    /**
     * Only cancel and -4 show a toast; success and all other codes pass silently.
     */
    private fun handleSendMessageToWX(resp: SendMessageToWX.Resp) {
        when (resp.errCode) {
            ErrorCodes.USER_CANCELED -> {
                ToastCustomer.show("用户取消授权")
            }
            ErrorCodes.AUTH_FAILED -> {
                ToastCustomer.show("微信授权失败")
            }
        }
    }

    private fun handleWeChatLaunchApp(req: ShowMessageFromWX.Req?) {
        val wxMsg = req?.message
        if(wxMsg!=null){
            val extInfo = wxMsg.messageExt
        }

    }
}
