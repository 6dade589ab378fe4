/*
 * Tells the page whether every Android permission behind a requested permission type is already
 * granted, without asking the user. invoke parses the JSON params into RequestPermissionParams,
 * and PermissionMapper turns its type into permission strings. hasPermissions checks these against
 * the bound context. The resulting RequestPermissionResult becomes the success payload.
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.GsonUtils
import com.lorlavio.classroom.data.RequestPermissionParams
import com.lorlavio.classroom.data.RequestPermissionResult
import com.lorlavio.classroom.utils.PermissionMapper
import org.json.JSONObject
import java.lang.ref.WeakReference

class CheckPermissionPlugin : H5BridgeHelper.JsPlugin {

    override val pluginId: String = "checkPermission"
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
        when (method) {
            "checkPermission" -> {
                checkPermission(params) { permissionResult ->
                    val jsonObj = JSONObject(GsonUtils.toJson(permissionResult))
                    callback(H5BridgeHelper.BridgeResponse.success(jsonObj, eventId))
                }
            }
            else -> throw H5BridgeHelper.BridgeException(404, "Invalid method")
        }
    }


    private fun checkPermission(params: String, onPermissionResult: (RequestPermissionResult) -> Unit) {
        // Runs only while the bound context is still alive.
        contextRef.get()?.let { context ->
            if (TextUtils.isEmpty(params)) {
                return
            }

            val requestPermissionParams = GsonUtils.fromJson(params, RequestPermissionParams::class.java)
            // 使用PermissionMapper将H5传来的权限类型转换为Android权限数组
            val permission = PermissionMapper.getPermissionGroup(requestPermissionParams.type)
            checkPermissions(context, requestPermissionParams, permission, onPermissionResult)
        }
    }

    private fun checkPermissions(context: Context,requestPermissionParams: RequestPermissionParams, permissions: Array<String>, onPermissionResult: (RequestPermissionResult) -> Unit) {
        // The type string is echoed back unchanged with status granted or denied; if any one of
        // the mapped permissions is missing, the status is denied.
        if(hasPermissions(context, permissions)) {
            val permissionResult = RequestPermissionResult(requestPermissionParams.type, "granted", "权限已授权")
            onPermissionResult(permissionResult)
        } else {
            val permissionResult = RequestPermissionResult(requestPermissionParams.type, "denied", "权限已拒绝")
            onPermissionResult(permissionResult)
        }
    }


    private fun hasPermissions(context: Context, permissions: Array<String>): Boolean {
        // Stops at the first permission not granted; an empty array passes the loop and counts as
        // granted.
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

}
