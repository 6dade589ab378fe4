/*
 * Carries a web page's "pay" bridge call through to a WeChat payment and reports the outcome back
 * to the page. invoke routes the call to handlePay, which checks the JSON params and then launches
 * a coroutine. That coroutine either creates a new order ("save") or pays an existing order again
 * ("again"). Both paths ask the server for signing data, which startWechatPay hands to
 * PaymentHelper along with a listener. On success, queryOrderStatus fetches the order state and
 * buildPayResult turns it into the reply. bindContext and unbindContext set and clear the only
 * shared state: a weak context reference and an optional LifecycleOwner.
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.lorlavio.classroom.api.ApiService
import com.lorlavio.classroom.common.helper.jsplugin.H5BridgeHelper.BridgeResponse
import com.lorlavio.classroom.data.AfterSaleData
import com.lorlavio.classroom.data.GoodsOrder
import com.lorlavio.classroom.data.OrderDetailRequest
import com.lorlavio.classroom.data.PayDetail
import com.lorlavio.classroom.data.PayInfo
import com.lorlavio.classroom.data.PayOrderStatusInfoData
import com.lorlavio.classroom.data.PayRequestData
import com.lorlavio.classroom.net.Request
import com.lorlavio.classroom.payment.PaymentHelper
import com.lorlavio.classroom.payment.listener.PaymentListener
import com.lorlavio.classroom.utils.ImagePickerHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * Per-call data (params, callback, eventId) travels through method parameters rather than fields,
 * so the only instance state is the context binding.
 */
class PayPlugin : H5BridgeHelper.JsPlugin {
    
    override val pluginId: String = "pay"
    
    /**
     * Held weakly so the plugin does not keep the context alive; once it is cleared or collected,
     * handlePay answers with "500 Context not available".
     */
    private lateinit var contextRef: WeakReference<Context>
    /**
     * Non-null only when the bound context is itself a LifecycleOwner; payment coroutines then run
     * in its lifecycleScope, and otherwise in a new Main-dispatcher scope.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    
    override fun bindContext(context: Context) {
        this.contextRef = WeakReference(context)
    }
    
    /**
     * The image picker argument is not used by this plugin.
     */
    override fun bindContext(context: Context, imagePickerHelper: ImagePickerHelper?) {
        bindContext(context)
        // 获取 lifecycleOwner（如果 context 是 LifecycleOwner）
        if (context is LifecycleOwner) {
            this.lifecycleOwner = context as LifecycleOwner
        }
    }
    
    /**
     * After this, later pay calls get the 500 context error, and listeners that are still pending
     * fall back to a standalone Main scope.
     */
    override fun unbindContext() {
        contextRef.clear()
        lifecycleOwner = null
    }
    
    override fun invoke(
        method: String,
        params: String,
        callback: (H5BridgeHelper.BridgeResponse<Any>) -> Unit,
        eventId: String
    ) {
        // Only "pay" is routed; any other method name gets a 404 error that is still tagged with
        // the caller's eventId.
        when (method) {
            "pay" -> handlePay(params, callback, eventId)
            else -> callback(
                H5BridgeHelper.BridgeResponse.error<Any>("404", "Invalid method: $method", eventId)
            )
        }
    }
    
    /**
     * defaultCallbackName is the eventId from invoke and is attached to every response, so the
     * page can match each reply to its request; parsing here is synchronous, and the network work
     * happens in the launched coroutine.
     */
    private fun handlePay(params: String, callback: (H5BridgeHelper.BridgeResponse<Any>) -> Unit, defaultCallbackName: String) {
        // The context is taken as a strong reference here and passed down through the coroutine
        // into startWechatPay.
        val context = contextRef.get()
        if (context == null) {
            callback(H5BridgeHelper.BridgeResponse.error<Any>("500", "Context not available", defaultCallbackName))
            return
        }
        
        try {
            // Malformed JSON throws here and is caught by the outer catch as a 400 parse error;
            // "{}" parses fine but then fails the payMethod check below with a 400.
            val paramsJson = JSONObject(params)
            val payMethod = paramsJson.optString("payMethod", "")
            val payTypeJson = paramsJson.optJSONObject("payType")
            
            if (payMethod.isEmpty() || payTypeJson == null) {
                callback(H5BridgeHelper.BridgeResponse.error<Any>("400", "参数错误：缺少 payMethod 或 payType", defaultCallbackName))
                return
            }
            
            // 校验 payMethod，只支持 wxPay
            if (payMethod != "wxPay") {
                callback(H5BridgeHelper.BridgeResponse.error<Any>("404", "不支持的支付方式: $payMethod", defaultCallbackName))
                return
            }
            
            // A payType object without "type" yields "", which falls to the else branch and
            // returns a 400.
            val payType = payTypeJson.optString("type", "")
            val activityLifecycleOwner = lifecycleOwner
            // The fallback scope is not bound to any lifecycle, so work launched in it is not
            // cancelled when a screen is destroyed.
            val scope = activityLifecycleOwner?.lifecycleScope ?: CoroutineScope(Dispatchers.Main)
            
            // launch returns at once, so the outer catch only covers parsing; failures inside the
            // coroutine go to the inner catch, which builds its message with
            // PaymentHelper.getPaymentFailureMessage.
            scope.launch {
                try {
                    when (payType) {
                        "save" -> {
                            handleSavePayment(payTypeJson, payMethod, context, callback, defaultCallbackName)
                        }
                        "again" -> {
                            handleAgainPayment(payTypeJson, payMethod, context, callback, defaultCallbackName)
                        }
                        else -> {
                            callback(H5BridgeHelper.BridgeResponse.error<Any>("400", "不支持的支付类型: $payType", defaultCallbackName))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    callback(
                        H5BridgeHelper.BridgeResponse.error<Any>(
                            code = "500",
                            message = PaymentHelper.getPaymentFailureMessage(e),
                            eventId = defaultCallbackName
                        )
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback(
                BridgeResponse.error<Any>(
                    code = "400",
                    message = "参数解析失败: ${e.message}",
                    eventId = defaultCallbackName
                )
            )
        }
    }
    
    /**
     * 处理 savePayment 支付方式
     */
    private suspend fun handleSavePayment(
        payTypeJson: JSONObject,
        payMethod: String,
        context: Context,
        callback: (H5BridgeHelper.BridgeResponse<Any>) -> Unit,
        defaultCallbackName: String
    ) {
        try {
            // optDouble and optInt fall back to 0 when a field is absent or not numeric, so for
            // example goodsId "abc" becomes 0 and is rejected by the check below.
            val totalAmount = payTypeJson.optDouble("totalAmount", 0.0)
            val goodsType = payTypeJson.optString("goodsType", "")
            val goodsName = payTypeJson.optString("goodsName", "")
            val goodsId = payTypeJson.optInt("goodsId", 0)
            
            if (totalAmount <= 0 || goodsType.isEmpty() || goodsName.isEmpty() || goodsId <= 0) {
                callback(BridgeResponse.error<Any>("400", "参数错误：totalAmount、goodsType、goodsName、goodsId 不能为空", defaultCallbackName))
                return
            }
            
            // The same totalAmount is passed to the goods order, the pay detail and the request,
            // so the three amounts always agree.
            val goodsOrder = GoodsOrder(
                totalAmount,
                1,
                goodsName,
                goodsId,
                goodsType
            )
            
            val payDetail = PayDetail(
                1,
                payMethod,
                totalAmount
            )
            
            // The request wraps exactly one goods order and one pay detail.
            val payRequestData = PayRequestData(
                3,
                goodsType,
                "Android",
                totalAmount,
                payMethod,
                "",
                arrayListOf(goodsOrder),
                arrayListOf(payDetail)
            )
            
            val apiService = Request.apiService(ApiService::class.java)
            val response = apiService.pay(payRequestData)
            
            // The call needs both the success flag and non-null data; otherwise the server's code
            // and msg are forwarded, with "500" and a generic message as fallbacks.
            if (response.isSuccess && response.data != null) {
                val payInfo = response.data!!
                startWechatPay(context, payInfo, callback, defaultCallbackName)
            } else {
                callback(
                    BridgeResponse.error<Any>(
                        code = response.code ?: "500",
                        message = response.msg ?: "获取支付信息失败",
                        eventId = defaultCallbackName
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback(
                BridgeResponse.error<Any>(
                    code = "500",
                    message = PaymentHelper.getPaymentFailureMessage(e),
                    eventId = defaultCallbackName
                )
            )
        }
    }
    
    /**
     * 处理 againPayment 支付方式
     */
    private suspend fun handleAgainPayment(
        payTypeJson: JSONObject,
        payMethod: String,
        context: Context,
        callback: (H5BridgeHelper.BridgeResponse<Any>) -> Unit,
        defaultCallbackName: String
    ) {
        try {
            // optString turns a numeric JSON value into text, so both 123 and "123" are accepted.
            val orderIdStr = payTypeJson.optString("orderId", "")
            
            if (orderIdStr.isEmpty()) {
                callback(BridgeResponse.error<Any>("400", "参数错误：orderId 不能为空", defaultCallbackName))
                return
            }
            
            // A value such as "12a", or one outside Int range, gives a 400 format error; the
            // return inside the catch exits the whole function.
            val orderId = try {
                orderIdStr.toInt()
            } catch (e: Exception) {
                callback(BridgeResponse.error<Any>("400", "参数错误：orderId 格式不正确", defaultCallbackName))
                return
            }
            
            // Uses the same 3 and "Android" values as the save request, plus payMethod.
            val orderRequestData = OrderDetailRequest(
                orderId,
                3,
                payMethod,
                "Android"
            )
            
            val apiService = Request.apiService(ApiService::class.java)
            val response = apiService.payOrderAgain(orderRequestData)
            
            if (response.isSuccess && response.data != null) {
                val payInfo = response.data!!
                startWechatPay(context, payInfo, callback, defaultCallbackName)
            } else {
                callback(
                    BridgeResponse.error<Any>(
                        code = response.code ?: "500",
                        message = response.msg ?: "获取支付信息失败",
                        eventId = defaultCallbackName
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback(
                BridgeResponse.error<Any>(
                    code = "500",
                    message = PaymentHelper.getPaymentFailureMessage(e),
                    eventId = defaultCallbackName
                )
            )
        }
    }
    
    /**
     * 启动微信支付
     */
    private fun startWechatPay(
        context: Context,
        payInfo: PayInfo,
        callback: (H5BridgeHelper.BridgeResponse<Any>) -> Unit,
        defaultCallbackName: String
    ) {
        // When the nested signing data is missing, the call fails with a 500 before the SDK is
        // invoked.
        val payData = payInfo.data
        if (payData == null) {
            callback(BridgeResponse.error<Any>("500", "支付信息不完整", defaultCallbackName))
            return
        }
        
        val appId = payData.noncestr ?: ""
        val partnerId = payData.partnerId ?: ""
        val prepayId = payData.prepayId ?: ""
        val sign = payData.sign ?: ""
        val packages = payData.packageValue ?: ""
        val timestampStr = payData.timestamp ?: ""
        // The timestamp is not part of the required-field check below; a missing or non-numeric
        // value is passed on as 0L.
        val timestamp = timestampStr.toLongOrNull() ?: 0L
        
        // Nulls were already turned into "" above, so this single emptiness test covers both null
        // and empty fields.
        if (appId.isEmpty() || partnerId.isEmpty() || prepayId.isEmpty() || 
            sign.isEmpty() || packages.isEmpty()) {
            callback(BridgeResponse.error<Any>("500", "支付参数不完整", defaultCallbackName))
            return
        }
        
        // Only onSuccess goes back to the server; cancel and failure answer the page right away.
        val paymentListener = object : PaymentListener {
            override fun onSuccess() {
                val activityLifecycleOwner = lifecycleOwner
                // The scope is chosen when the callback fires, so it reflects any unbindContext
                // that happened while the payment UI was open.
                val scope = activityLifecycleOwner?.lifecycleScope ?: CoroutineScope(Dispatchers.Main)
                scope.launch {
                    queryOrderStatus(payInfo.orderId, callback, defaultCallbackName)
                }

                // The broadcast is posted right after the status query is launched, without
                // waiting for that query's result.
                LiveEventBus.get<String>("update_book_resource_detail_data").post("")
            }
            
            override fun onCancel() {
                // Cancel uses its own code, "pay:cancel", with success false, rather than the
                // generic error builder.
                val orderId = payInfo.orderId
                callback(
                    BridgeResponse(
                        code = "pay:cancel",
                        success = false,
                        message = "支付已取消",
                        data = JSONObject().apply {
                            // orderId is added only when it is positive; otherwise the page
                            // receives an empty JSON object.
                            if (orderId != null && orderId > 0) {
                                put("orderId", orderId.toString())
                            }
                        },
                        eventId = defaultCallbackName
                    )
                )
            }
            
            override fun onFailure(e: Exception) {
                callback(
                    BridgeResponse.error<Any>(
                        code = "500",
                        message = PaymentHelper.getPaymentFailureMessage(e),
                        eventId = defaultCallbackName
                    )
                )
            }
        }
        
        PaymentHelper.toWechatPay(
            context,
            appId,
            partnerId,
            prepayId,
            sign,
            packages,
            timestamp,
            paymentListener
        )
    }
    
    /**
     * 查询订单状态
     */
    private suspend fun queryOrderStatus(
        orderId: Int?,
        callback: (H5BridgeHelper.BridgeResponse<Any>) -> Unit,
        defaultCallbackName: String
    ) {
        // A null or non-positive orderId in PayInfo is reported as a 400 here, after the SDK has
        // already signalled success.
        if (orderId == null || orderId <= 0) {
            callback(BridgeResponse.error<Any>("400", "订单ID无效", defaultCallbackName))
            return
        }
        
        try {
            val apiService = Request.apiService(ApiService::class.java)
            val afterSaleData = AfterSaleData(orderId = orderId)
            val response = apiService.getPayOrderStatus(afterSaleData)
            
            // A successful response with null data still succeeds; buildPayResult then returns
            // only orderId plus an empty createDate.
            if (response.isSuccess) {
                val payResult = buildPayResult(orderId, response.data)
                callback(BridgeResponse.success(payResult, defaultCallbackName))
            } else {
                // Unlike the pay requests, response.code is forwarded here without a "500"
                // fallback.
                callback(
                    BridgeResponse.error<Any>(
                        code = response.code,
                        message = response.msg ?: "支付失败",
                        eventId = defaultCallbackName
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback(
                BridgeResponse.error<Any>(
                    code = "500",
                    message = "查询订单状态失败: ${e.message ?: "未知错误"}",
                    eventId = defaultCallbackName
                )
            )
        }
    }
    
    /**
     * 构建支付结果数据
     * 将 PayOrderStatusInfoData 转换为 JSON 格式，并补充 orderId、createDate
     */
    private fun buildPayResult(orderId: Int, orderStatusData: PayOrderStatusInfoData?): JSONObject {
        // 1. 将 PayOrderStatusInfoData 转换为 JSONObject
        val resultJson = if (orderStatusData != null) {
            // The data object is serialized with Gson and parsed back, so the JSON keys are its
            // serialized field names.
            JSONObject(GsonUtils.toJson(orderStatusData))
        } else {
            JSONObject()
        }
        
        // 2. 补充 orderId（始终字符串）
        resultJson.put("orderId", orderId.toString())
        
        // 3. createDate 为空时用 createTime 补充
        if (resultJson.optString("createDate").isEmpty()) {
            // Example: {"createTime":"X"} with no createDate becomes createDate "X"; if neither
            // key exists, createDate is set to "".
            resultJson.put("createDate", resultJson.optString("createTime"))
        }
        
        return resultJson
    }
}
