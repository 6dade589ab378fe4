/*
 * Opens a WeChat customer service chat with the first customer entry's URL and corp id. If the
 * list is empty, or the installed WeChat's reported API level is too low for this, it shows a
 * toast instead.
 */
package com.lorlavio.classroom.ui.fragment

import com.angcyo.dsladapter.isListEmpty
import com.lorlavio.classroom.MyApplication
import com.lorlavio.classroom.data.UserCustomerData
import com.lorlavio.classroom.utils.ToastCustomer
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat

/**
 * 启动企业微信客服
 */
private val onGoToCustomerServiceChat: (List<UserCustomerData>?) -> Unit = { customerList ->
    if (customerList.isListEmpty()) {
        ToastCustomer.show("暂无客服")
    } else {
        val wxApi = MyApplication.instance()?.api
        // A missing application instance or API gives 0. That is below the required level, so it
        // leads to the unsupported toast.
        val wxAppSupportApi = wxApi?.wxAppSupportAPI ?: 0
        // 微信版本需支持客服功能
        if (wxAppSupportApi >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT){
            val req = WXOpenCustomerServiceChat.Req().apply {
                // Only the first entry is used; any later entries are ignored.
                url = customerList?.first()?.itemUrl
                corpId = customerList?.first()?.cropId  //微信企业号的corpid
            }
            MyApplication.instance().api?.sendReq(req)
        }else{
            ToastCustomer.show("当前微信版本不支持客服功能")
        }
    }
}
