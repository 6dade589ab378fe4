/*
 * Opens a WeChat customer-service chat for the first entry of a customer list. An empty list shows
 * a "no customer service" toast. A WeChat install whose support level is below the
 * customer-service threshold shows another toast. Otherwise a request built from the first entry's
 * itemUrl and cropId is sent through the application's WeChat API.
 */
package com.lorlavio.classroom.ui.fragment

import com.angcyo.dsladapter.isListEmpty
import com.lorlavio.classroom.MyApplication
import com.lorlavio.classroom.data.UserCustomerData
import com.lorlavio.classroom.utils.ToastCustomer
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat

/**
 * Holds no state, so every caller shares this single instance.
 */
object WeChatCustomerServiceOpener : Function1<List<UserCustomerData>?, Unit> {
    override fun invoke(data: List<UserCustomerData>?) {
        if (isListEmpty(data)) {
            ToastCustomer.show("暂无客服")
        } else {
            // A missing api gives 0, so it falls back to the toast.
            if ((MyApplication.instance().api?.getWXAppSupportAPI() ?: 0) >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
                // 构造Req
                val req = WXOpenCustomerServiceChat.Req()
                // 客服URL
                req.url = data?.first()?.itemUrl
                // 企业ID
                req.corpId = data?.first()?.cropId
                // 调用api接口，发送数据到微信
                MyApplication.instance().api?.sendReq(req)
            } else {
                // Reached when the reported support level is below
                // Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT; no request is sent.
                ToastCustomer.show("当前微信版本不支持客服功能")
            }
        }
    }
}
