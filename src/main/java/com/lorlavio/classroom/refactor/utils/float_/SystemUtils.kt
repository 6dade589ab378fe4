/*
 * Opens a WeChat mini program page through the application's shared WeChat API, but only if WeChat
 * is installed and its reported supported API level reaches a fixed minimum; otherwise it returns
 * or shows a toast.
 */
package com.lorlavio.classroom.refactor.utils.float_

import android.content.Context
import com.lorlavio.classroom.MyApplication
import com.lorlavio.classroom.utils.ToastCustomer
import com.lorlavio.classroom.utils.isWeChatInstalled
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram

object SystemUtils {

    /**
     * 跳转到微信小程序；微信版本过低时提示不支持。
     *
     * @param context 用于校验微信是否安装
     * @param userName 目标小程序 originalId
     * @param path 小程序页面路径
     */
    private fun goToWeChatMiniProgram(
        context: Context,
        userName: String,
        path: String
    ) {
        if (!context.isWeChatInstalled()) return

        val minSupported = 671090490
        // A null api is read as level 0, so it fails the check below and the toast is shown
        // instead of sending a request.
        val wxAppSupport = MyApplication.instance().api?.wxAppSupportAPI ?: 0
        val supportsCapability = wxAppSupport >= minSupported

        if (!supportsCapability) {
            ToastCustomer.show("当前微信版本不支持客服功能")
            return
        }

        val req = WXLaunchMiniProgram.Req().apply {
            this.userName = userName
            this.path = path
        }

        MyApplication.instance().api?.sendReq(req)
    }
}
