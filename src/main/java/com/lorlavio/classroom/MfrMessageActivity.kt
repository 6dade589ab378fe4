/*
 * Receives the tap on a push notification sent while the app was offline. UmengNotifyClick takes
 * the intent in onCreate and onNewIntent and calls onMessage with the parsed UMessage. The custom
 * JSON string in the raw payload decides what happens next. A clockPlan message opens MainActivity
 * with the plan id in its bundle, and then this activity finishes.
 */
package com.lorlavio.classroom

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.lorlavio.classroom.refactor.entity.UMPushRawBean
import com.google.gson.Gson
import com.umeng.message.UmengNotifyClick
import com.umeng.message.entity.UMessage
import org.json.JSONObject

class MfrMessageActivity : Activity() {

    private val mNotificationClick: UmengNotifyClick = object : UmengNotifyClick() {
        override fun onMessage(msg: UMessage) {
            if (msg.raw == null) {
                return
            }
            Logger.d("APP离线-友盟推送数据RAW： " + Gson().toJson(msg.raw))
            // raw is serialised by Gson and parsed back into UMPushRawBean, so custom can be read
            // through its nested nameValuePairs fields; a null at any step skips the block.
            val jsonObject = Gson().toJson(msg.raw)
            val umPushRawBean = Gson().fromJson(jsonObject, UMPushRawBean::class.java)

            umPushRawBean?.nameValuePairs?.extra?.nameValuePairs?.custom?.let {
                val clockMessageObj = JSONObject(it)
                // For custom {"clockPlanId":12,"businessType":"clockPlan"} this gives 12 and
                // "clockPlan", so MainActivity opens with id 12. A missing key yields 0 or an
                // empty string, and any other business type only finishes.
                val clockPlanId = clockMessageObj.optInt("clockPlanId", 0)
                val businessType = clockMessageObj.optString("businessType", "")
                Logger.d("APP离线-友盟推送业务数据： ", "clockPlanId=$clockPlanId, businessType=$businessType")
                // 打卡提醒
                if (businessType == "clockPlan") {
                    val bundle = Bundle().putId(clockPlanId)
                    this@MfrMessageActivity.jump(MainActivity::class.java, bundle)
                }
            }
            this@MfrMessageActivity.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mfr_message_layout)
        mNotificationClick.onCreate(this, intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        mNotificationClick.onNewIntent(intent)
    }
}
