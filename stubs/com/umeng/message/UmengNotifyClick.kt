// Stand-in for Umeng push's UmengNotifyClick (com.umeng.message), written for this project: reads
// the message a phone maker's notification brought in its intent (JSON in the "body" extra) and
// hands it to onMessage; no such notifications arrive here, so an intent without one is ignored.
package com.umeng.message

import android.app.Activity
import android.content.Intent
import com.umeng.message.entity.UMessage
import org.json.JSONException
import org.json.JSONObject

abstract class UmengNotifyClick {

    abstract fun onMessage(msg: UMessage)

    fun onCreate(activity: Activity, intent: Intent?) = deliver(intent)

    fun onNewIntent(intent: Intent?) = deliver(intent)

    private fun deliver(intent: Intent?) {
        val body = intent?.getStringExtra("body") ?: return
        try {
            onMessage(UMessage(JSONObject(body)))
        } catch (e: JSONException) {
            // Not a message: nothing to hand on.
        }
    }
}
