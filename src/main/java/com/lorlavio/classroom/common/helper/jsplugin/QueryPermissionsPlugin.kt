/*
 * Answers the page's getPermissions bridge call with permission statuses that PermissionMapper
 * builds from the bound activity, serialized through Gson into a JSONObject. A response is sent
 * only when the weakly held context is still alive and is a FragmentActivity; otherwise nothing
 * reaches the callback. The whole dispatch sits inside one try, so failures are printed instead of
 * thrown.
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.utils.PermissionMapper
import org.json.JSONObject
import java.lang.ref.WeakReference

// 获取权限 返回各权限状态
class QueryPermissionsPlugin : H5BridgeHelper.JsPlugin {

    /**
     * bindContext must set this before invoke runs. After unbindContext clears it, get() returns
     * null.
     */
    private lateinit var contextRef: WeakReference<Context>

    override val pluginId: String
        get() = "getPermissions"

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
        try {
            when (method) {
                "getPermissions" -> {
                    this.getPermissions {
                        contextRef.get()?.let { context ->
                            if (context is FragmentActivity) {
                                val allPermissionStatuses =
                                    PermissionMapper.mapToStandardFormat(context)
                                LogUtils.e("allPermissionStatuses=${allPermissionStatuses}")
                                // JSONObject(String) throws if the Gson text is not a JSON object,
                                // and that ends in the catch below.
                                callback.invoke(
                                    H5BridgeHelper.BridgeResponse.success(
                                        JSONObject(
                                            GsonUtils.toJson(allPermissionStatuses)
                                        ), eventId = eventId
                                    )
                                )
                            } else {
                                LogUtils.e("Context must be a FragmentActivity")
                            }
                        }
                    }
                }

                else -> throw H5BridgeHelper.BridgeException(404, "Invalid method")
            }
        } catch (e: Exception) {
            // This also catches the 404 BridgeException for unknown methods, so, unlike in the
            // other plugins, it never reaches invoke's caller.
            e.printStackTrace()
        }
    }

    private fun getPermissions(callback: () -> Unit) {

        callback.invoke()
    }

}
