/*
 * Requests runtime permissions from any Context through a transparent activity and hands the
 * per-permission grant map to a callback. launch keeps the callback in a companion field, so only
 * one request is pending at a time and a later launch replaces an earlier callback. The proxy
 * copies the host's orientation so that it does not rotate the screen. The callback runs once and
 * is then cleared, whether the result arrives first or the activity is destroyed first.
 */
package com.lorlavio.classroom

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

class PermissionProxyActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_PERMISSIONS = "permissions"
        private const val EXTRA_REQUESTED_ORIENTATION = "requestedOrientation"

        private var callback: ((Map<String, Boolean>) -> Unit)? = null

        /** 启动系统权限请求 */
        fun launch(
            context: Context,
            permissions: Array<String>,
            resultCallback: (Map<String, Boolean>) -> Unit
        ) {
            callback = resultCallback
            val hostActivity = findActivity(context)
            val intent = android.content.Intent(context, PermissionProxyActivity::class.java).apply {
                putExtra(EXTRA_PERMISSIONS, permissions)
                putExtra(EXTRA_REQUESTED_ORIENTATION, resolveRequestedOrientation(context))
                if (hostActivity == null) {
                    // Starting an activity from a non-Activity context requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            context.startActivity(intent)
        }

        /**
         * Walks the baseContext chain until an Activity is found; an application context yields
         * null.
         */
        private fun findActivity(context: Context): Activity? {
            var ctx: Context? = context
            while (ctx is ContextWrapper) {
                if (ctx is Activity) return ctx
                ctx = ctx.baseContext
            }
            return null
        }

        /**
         * An explicit host request is kept as it is; an UNSPECIFIED host shown in landscape gives
         * SENSOR_LANDSCAPE; no host at all gives portrait.
         */
        private fun resolveRequestedOrientation(context: Context): Int {
            val hostActivity = findActivity(context) ?: return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            val currentOrientation = hostActivity.requestedOrientation
            if (currentOrientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                return currentOrientation
            }
            return if (hostActivity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }

    /**
     * This is lazy, but it is first touched in onCreate, which keeps registration before the
     * STARTED state, as the Activity Result API requires.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> by lazy {
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            callback?.invoke(result)
            // Clearing the callback here keeps onDestroy from sending a second, empty result.
            callback = null
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so that the window opens in the host's orientation.
        requestedOrientation = intent.getIntExtra(
            EXTRA_REQUESTED_ORIENTATION,
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        )
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawableResource(android.R.color.transparent)

        val permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS)
        // With no permissions extra the proxy only finishes, and onDestroy then passes the
        // callback an empty map.
        if (permissions == null) {
            finish()
            return
        }
        permissionLauncher.launch(permissions)
    }

    override fun onDestroy() {
        super.onDestroy()
        // If the activity is destroyed before a result arrives, other than for a configuration
        // change, the caller still gets one callback, with an empty map.
        if (isChangingConfigurations) return
        callback?.invoke(emptyMap())
        callback = null
    }
}
