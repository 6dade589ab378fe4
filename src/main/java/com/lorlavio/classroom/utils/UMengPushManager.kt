/*
 * Sets up Umeng push once per process: it resolves a channel, initialises the SDK, registers the
 * device and installs a click handler for notifications. After a successful registration the
 * device token is cached and the phone-vendor push channels are registered. Tapping a notification
 * serialises its raw payload to JSON and passes it to clickNotificationJump, which reads a nested
 * custom JSON string and may open SignupPlanActivity.
 */
package com.lorlavio.classroom.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.refactor.core.cache.CacheManager
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.core.utils.ActivityManager
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.lorlavio.classroom.refactor.entity.UMPushRawBean
import com.lorlavio.classroom.refactor.ui.activity.SignupPlanActivity
import com.google.gson.Gson
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.api.UPushRegisterCallback
import com.umeng.message.entity.UMessage
import org.android.agoo.honor.HonorRegister
import org.android.agoo.huawei.HuaWeiRegister
import org.android.agoo.oppo.OppoRegister
import org.android.agoo.vivo.VivoRegister
import org.android.agoo.xiaomi.MiPushRegistar
import org.json.JSONException
import org.json.JSONObject

object UMengPushManager {

    /**
     * Name of the manifest meta-data entry that is read as the channel.
     */
    private const val APP_CHANNEL_KEY = "APP_CHANNEL_VALUE"
    /**
     * Set only at the end of init, so any later call to init returns at once.
     */
    private var isInitialized = false

    /**
     * 获取渠道：优先manifest占位符，保底使用ConfigHelper.channel
     */
    fun getUmengChannel(context: Context): String {
        // Order of fallback: the manifest meta-data value, then ConfigHelper.channel if it is not
        // blank, then "official". Example: blank meta-data and an empty ConfigHelper.channel give
        // "official".
        var channel: String? = null

        // Any error during the lookup is swallowed and leaves channel null, so the fallbacks below
        // apply.
        try {
            val ai = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            channel = ai.metaData?.getString(APP_CHANNEL_KEY)
        } catch (_: Throwable) {
        }

        // A blank meta-data value is treated the same as a missing one.
        if (channel.isNullOrBlank()) {
            channel = ConfigHelper.channel.ifBlank { null }
        }

        return channel ?: "official"
    }

    /**
     * 初始化UMeng推送
     */
    fun init(application: Application) {
        if (isInitialized) {
            return
        }

        val channel = getUmengChannel(application)
        // The privacy policy grant is reported as accepted before UMConfigure.init is called.
        UMConfigure.submitPolicyGrantResult(application, true)
        UMConfigure.init(
            application,
            "YOUR_UMENG_APP_KEY",
            channel,
            UMConfigure.DEVICE_TYPE_PHONE,
            "YOUR_UMENG_MESSAGE_SECRET"
        )

        val mPushAgent = PushAgent.getInstance(application)
        mPushAgent.register(object : UPushRegisterCallback {
            override fun onSuccess(deviceToken: String?) {
                Logger.i("UMeng", "deviceToken: $deviceToken")
                // The token is cached under "um_device_token", and a null token is stored as an
                // empty string.
                CacheManager.getInstance().putString("um_device_token", deviceToken ?: "")
                // The vendor channels are registered only inside the success callback; if
                // registration fails, the error is only logged.
                MiPushRegistar.register(application, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY", false)
                OppoRegister.register(
                    application,
                    "YOUR_OPPO_APP_KEY",
                    "YOUR_OPPO_APP_SECRET"
                )
                VivoRegister.register(application)
                HonorRegister.register(application)
                HuaWeiRegister.register(application)
            }

            override fun onFailure(errCode: String?, errDesc: String?) {
                Logger.e("UMeng", "register failed code:$errCode desc:$errDesc")
            }
        })

        // 处理推送消息
        val notificationClickHandler = object : UmengNotificationClickHandler() {
            // The three click callbacks route the raw payload to the same jump handling;
            // dismissal only logs it.
            override fun dealWithCustomAction(context: Context?, msg: UMessage?) {
                msg?.raw?.let {
                    // 处理自定义的点击行为
                    val rawStr = Gson().toJson(it)
                    Logger.d("APP在线-dealWithCustomAction友盟推送数据RAW： $rawStr")

                    clickNotificationJump(rawStr)
                }
            }

            override fun openActivity(context: Context?, msg: UMessage?) {
                msg?.raw?.let {
                    val rawStr = Gson().toJson(it)
                    Logger.d("APP在线-openActivity友盟推送数据RAW： $rawStr")

                    clickNotificationJump(rawStr)
                }
            }

            override fun dismissNotification(context: Context?, msg: UMessage?) {
                msg?.raw?.let {
                    val rawStr = Gson().toJson(it)
                    Logger.d("APP在线-dismissNotification友盟推送数据RAW： $rawStr")

                    // The base dismissal handling runs only when the message carries a raw
                    // payload.
                    super.dismissNotification(context, msg)
                }
            }

            override fun launchApp(context: Context?, msg: UMessage?) {
                msg?.raw?.let {
                    val rawStr = Gson().toJson(it)
                    Logger.d("APP在线-launchApp友盟推送数据RAW： $rawStr")

                    clickNotificationJump(rawStr)
                }
            }
        }
        // 使用完全自定义处理
        mPushAgent.setNotificationClickHandler(notificationClickHandler)

        // Set only after the click handler has been installed.
        isInitialized = true
    }

    /**
     * Parses the JSON back into UMPushRawBean and follows
     * nameValuePairs.extra.nameValuePairs.custom, which holds a JSON string; if any step along
     * that path is null, nothing happens. Example: a custom value of
     * {"businessType":"clockPlan","clockPlanId":12} opens SignupPlanActivity with id 12.
     */
    private fun clickNotificationJump(rawStr: String) {
        val extra = Gson().fromJson(rawStr, UMPushRawBean::class.java)?.nameValuePairs?.extra?.nameValuePairs?.custom
        extra?.let {
            // If custom is not valid JSON, the whole method returns without any action.
            val jsonObj = try { JSONObject(it) } catch (_: JSONException) { return }
            val clockPlanId = jsonObj.optInt("clockPlanId", 0)
            val businessType = jsonObj.optString("businessType", "")
            Logger.d("APP在线-友盟推送业务数据：", "clockPlanId=$clockPlanId, businessType=$businessType")
            // Only businessType "clockPlan" opens SignupPlanActivity; a missing clockPlanId is
            // passed as 0. If there is no current activity, nothing happens.
            if (businessType == "clockPlan") {
                (ActivityManager.getCurrent() as? Activity)?.jump(SignupPlanActivity::class.java, Bundle().putId(clockPlanId))
            }
        }
    }

}
