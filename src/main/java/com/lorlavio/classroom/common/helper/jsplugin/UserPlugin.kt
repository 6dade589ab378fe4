/*
 * Handles the "getUserInfo" bridge call by passing the bridge callback straight to the top-level
 * getUserInfo function. The stored context reference is only set and cleared, never read.
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.content.Context
import java.lang.ref.WeakReference
import unnamed.getUserInfo

/**
 * 用户信息插件
 */
class UserPlugin : H5BridgeHelper.JsPlugin {
    override val pluginId = "getUserInfo"
    private lateinit var contextRef: WeakReference<Context>

    override fun bindContext(context: Context) {
        contextRef = WeakReference(context)
    }

    override fun unbindContext() {
        contextRef.clear()
    }

    override fun invoke(
        method: String,
        params: String,
        callback: (H5BridgeHelper.BridgeResponse<Any>) -> Unit,
        eventId: String
    ) {
        // A wrong method name is thrown as a 404 BridgeException.
        if (method != "getUserInfo") throw H5BridgeHelper.BridgeException(404, "Invalid method")
        getUserInfo(callback)
    }
}
