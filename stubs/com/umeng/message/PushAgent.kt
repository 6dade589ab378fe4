// Stand-in for Umeng push's PushAgent (com.umeng.message), written for this project: the push
// service (and its native code) can't be had here, so registering fails with a reason and no device
// token; the notification click handler is kept.
package com.umeng.message

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.umeng.message.api.UPushRegisterCallback

class PushAgent private constructor() {

    var notificationClickHandler: UmengNotificationClickHandler? = null
        private set

    fun register(callback: UPushRegisterCallback) {
        Handler(Looper.getMainLooper()).post { callback.onFailure("unavailable", "push service unavailable on this device") }
    }

    fun setNotificationClickHandler(handler: UmengNotificationClickHandler) {
        notificationClickHandler = handler
    }

    companion object {
        private val instance = PushAgent()

        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}
