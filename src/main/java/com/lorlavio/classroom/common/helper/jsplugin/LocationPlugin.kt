/*
 * Answers the "getLocation" bridge call with the device's latitude and longitude. invoke hands the
 * request to getLocation, which takes the bound context, checks both location permissions, and
 * asks for them through PermissionUtil when they are missing. Once the permissions are held, it
 * requests one fix from LocationUtils. The fix becomes a GetLocationResult, which Gson turns into
 * a JSONObject and which is sent as a success response tagged with eventId. bindContext must run
 * before invoke, because reading the lateinit contextRef first throws.
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.common.helper.jsplugin.H5BridgeHelper.BridgeException
import com.lorlavio.classroom.common.helper.jsplugin.H5BridgeHelper.BridgeResponse
import com.lorlavio.classroom.data.GetLocationResult

import java.lang.ref.WeakReference

import org.json.JSONObject

import unnamed.LocationUtils
import unnamed.PermissionUtil

class LocationPlugin : H5BridgeHelper.JsPlugin {
    override val pluginId = "getLocation"
    /**
     * Held weakly, so the plugin does not keep the context from being collected; once it is gone,
     * calls end without a response.
     */
    private lateinit var contextRef: WeakReference<Context>

    // 以下为定位所需的危险权限
    // 我们这里只会申请这些权限
    val permissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
    )

    override fun bindContext(context: Context) {
        contextRef = WeakReference(context)
    }

    override fun unbindContext() {
        // The reference stays set but empty, so later getLocation calls return without calling
        // back.
        contextRef.clear()
    }

    override fun invoke(
        method: String,
        params: String,
        callback: (BridgeResponse<Any>) -> Unit,
        eventId: String
    ) {
        // Only a method equal to pluginId is served; any other name throws BridgeException with
        // code 404 out of invoke.
        when (method) {
            pluginId -> {
                getLocation { location ->
                    val target = GetLocationResult(location?.latitude, location?.longitude)
                    val jsonData = JSONObject(GsonUtils.toJson(target))
                    callback(BridgeResponse.success(jsonData, eventId))
                }
            }
            else -> throw BridgeException(404, "Invalid method")
        }
    }

    private fun getLocation(callback: (Location?) -> Unit) {
        // If the context was collected or cleared, nothing is sent back to the page.
        val context = contextRef.get() ?: return

        // Exceptions here are printed and swallowed, and the callback is then not called.
        try {
            checkLocationPermissions(context, callback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun checkLocationPermissions(context: Context, callback: (Location?) -> Unit) {
        if (!hasPermissions(context)) {
            // Requesting needs a FragmentActivity; any other context only logs, and the page gets
            // no reply.
            if (context is FragmentActivity) {
                PermissionUtil.requestPermissions(context, permissions) {
                    LogUtils.e("requestPermissions it=${it}")
                    // Location starts only when every permission in the array is granted; a
                    // partial grant answers with a null location.
                    if (PermissionUtil.areAllGranted(context, permissions)) {
                        startLocation(context, callback)
                    } else {
                        callback(null)
                    }
                }
            } else {
                LogUtils.e("Context must be a FragmentActivity")
            }
        } else {
            // Both permissions are already granted, so no prompt is shown.
            startLocation(context, callback)
        }
    }

    private fun startLocation(context: Context, callback: (Location?) -> Unit) {
        try {
            // Null locations are passed on, so the callback fires with or without a fix.
            LocationUtils.requestSingleLocation(context) { location ->
                callback(location)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun hasPermissions(context: Context): Boolean {
        // True only when each entry is granted; fine and coarse location are both required.
        return permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }
}
