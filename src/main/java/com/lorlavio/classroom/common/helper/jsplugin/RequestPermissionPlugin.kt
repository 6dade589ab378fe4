/*
 * Handles a web-page bridge call that asks for a group of Android runtime permissions and answers
 * with "granted" or "denied". invoke routes the "requestPermission" method to requestPermission.
 * requestPermission parses the JSON params, maps its type to permission strings through
 * PermissionMapper, and passes them to checkPermissions. checkPermissions answers at once when
 * every permission is already held; otherwise it asks PermissionUtil to request them and re-checks
 * in that callback. bindContext must run before invoke because contextRef is lateinit.
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.data.RequestPermissionParams
import com.lorlavio.classroom.data.RequestPermissionResult
import com.lorlavio.classroom.utils.PermissionMapper
import java.lang.ref.WeakReference
import org.json.JSONObject
import unnamed.PermissionUtil

class RequestPermissionPlugin : H5BridgeHelper.JsPlugin {
    override val pluginId = "requestPermission"
    /**
     * Weak so the plugin does not keep the host alive; lateinit, so using it before bindContext
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var contextRef: WeakReference<Context>

    override fun bindContext(context: Context) {
        contextRef = WeakReference(context)
    }

    override fun unbindContext() {
        // Only drops the referent, so later get() returns null and requestPermission returns
        // without calling back.
        contextRef.clear()
    }

    override fun invoke(
        method: String,
        params: String,
        callback: (H5BridgeHelper.BridgeResponse<Any>) -> Unit,
        eventId: String
    ) {
        // Unknown method names throw BridgeException 404 instead of invoking callback.
        when (method) {
            "requestPermission" -> requestPermission(params) { result ->
                val resultJson = JSONObject(GsonUtils.toJson(result))
                LogUtils.e("result=$resultJson")
                callback(H5BridgeHelper.BridgeResponse.success(resultJson,eventId))
            }

            else -> throw H5BridgeHelper.BridgeException(404, "Invalid method")
        }
    }

    /**
     * 权限申请
     */
    private fun requestPermission(
        params: String,
        onPermissionResult: (result: RequestPermissionResult) -> Unit
    ) {
        // A collected or cleared context ends the call silently, and the page never gets a reply.
        val context = contextRef.get() ?: return
        if (context is FragmentActivity) {
            // Empty params likewise produce no callback at all.
            if (!TextUtils.isEmpty(params)) {
                val requestPermissionParams =
                    GsonUtils.fromJson(params, RequestPermissionParams::class.java)
                val permissions = PermissionMapper.getPermissionGroup(requestPermissionParams.type)
                checkPermissions(
                    context,
                    requestPermissionParams,
                    permissions,
                    onPermissionResult
                )
            }
        } else {
            LogUtils.e("Context must be a FragmentActivity")
        }
    }

    /**
     * 动态权限申请
     */
    private fun checkPermissions(
        context: Context,
        requestPermissionParams: RequestPermissionParams,
        permissions: Array<String>,
        onPermissionResult: (result: RequestPermissionResult) -> Unit
    ) {
        // Requests only when at least one permission in the group is missing.
        if (!hasPermissions(context, permissions)) {
            if (context is FragmentActivity) {
                PermissionUtil.requestPermissions(
                    context = context,
                    permissions = permissions,
                ) {
                    // Re-checks the whole group after the request; if any one is still missing,
                    // the answer is "denied".
                    if (PermissionUtil.areAllGranted(
                            context,
                            permissions
                        )
                    ) {
                        val result = RequestPermissionResult(
                            requestPermissionParams.type,
                            "granted",
                            "权限已授权"
                        )
                        onPermissionResult(result)
                    } else {
                        val result =
                            RequestPermissionResult(
                                requestPermissionParams.type,
                                "denied",
                                "权限已拒绝"
                            )
                        onPermissionResult(result)
                    }
                }
            } else {
                LogUtils.e("Context must be a FragmentActivity")
            }
        } else {
            // Every permission already held: answers "granted" without prompting.
            onPermissionResult(
                RequestPermissionResult(
                    requestPermissionParams.type,
                    "granted",
                    "权限已授权"
                )
            )
        }
    }

    /**
     * 检查是否有所有权限
     */
    private fun hasPermissions(context: Context, permissions: Array<String>): Boolean =
        permissions.all {
            // all() is true for an empty array, so an empty permission group reports "granted"
            // without any request.
            context.let { ctx -> ContextCompat.checkSelfPermission(ctx, it) == PackageManager.PERMISSION_GRANTED }
        }
}
