/*
 * Starts a WeChat Pay request. toWechatPay reports onStart, then on a new thread builds a PayReq
 * and creates the WeChat API object. It stores that object with the listener in mPaymentContact,
 * and then either fails when WeChat is not installed or reports onPending and sends the request.
 * getPaymentFailureMessage turns failure exceptions into user-facing Chinese text and recognises
 * the not-installed message.
 */
package com.lorlavio.classroom.payment

import android.content.Context
import com.lorlavio.classroom.payment.listener.PaymentListener
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object PaymentHelper {

    /**
     * The failure raised in toWechatPay and the match in getPaymentFailureMessage share this text,
     * so both depend on it staying the same.
     */
    private const val WECHAT_NOT_INSTALL_ERROR = "wechat not install"

    /**
     * 缓存付款请求
     */
    internal var mPaymentContact: PaymentContact? = null

    fun toWechatPay(
        context: Context, noncestr: String,
        partnerid: String, prepayid: String, sign: String,
        wxPackage: String, timestamp: Long, listener: PaymentListener?,
    ) {
        // The catch covers only work on the calling thread; exceptions thrown inside the new
        // thread do not reach it.
        try {
            listener?.onStart()
            // Every listener callback after onStart, including onFailure and onPending, runs on
            // this background thread, not on the caller's.
            Thread {
                val req = PayReq()
                req.appId = "YOUR_WECHAT_APP_ID"
                req.nonceStr = noncestr
                req.packageValue = wxPackage
                req.timeStamp = timestamp.toString()
                req.prepayId = prepayid
                req.partnerId = partnerid
                req.sign = sign
                val mWxApi =
                    WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)
                // Set before the install check, so even a failed attempt replaces the previous
                // contact; only the latest call's API object and listener are kept.
                mPaymentContact = PaymentContact(mWxApi, listener)
                when {
                    !checkWechatInstalled(mWxApi) -> listener?.onFailure(RuntimeException(WECHAT_NOT_INSTALL_ERROR))

                    else -> {
                        // onPending fires just before sendReq, and the payment outcome is not
                        // delivered by this method.
                        listener?.onPending()
                        mWxApi.sendReq(req)
                    }
                }
            }.start()
        } catch (e: Exception) {
            listener?.onFailure(e)
            e.printStackTrace()
        }
    }

    /**
     * 判断微信是否安装
     */
    private fun checkWechatInstalled(mWxApi: IWXAPI?): Boolean {
        // A null API object counts as not installed.
        return mWxApi?.isWXAppInstalled ?: false
    }

    /**
     * 获取支付失败提示文案
     */
    fun getPaymentFailureMessage(e: Exception?): String {
        // A null exception, a null message and a blank message all become an empty string and fall
        // to the unknown-error text. For example, " wechat not install " trims to match the first
        // branch.
        val message = e?.message?.trim().orEmpty()
        return when {
            message.equals(WECHAT_NOT_INSTALL_ERROR, ignoreCase = true) -> "支付失败，未安装微信"
            message.isEmpty() -> "支付失败，未知错误"
            else -> "支付失败：$message"
        }
    }

    /**
     * 整合支付请求
     */
    data class PaymentContact(
        val wxapi: IWXAPI,
        val listener: PaymentListener?,
    )

}
