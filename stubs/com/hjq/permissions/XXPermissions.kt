// Stand-in for XXPermissions (com.hjq.permissions), written for this project: checks with
// ContextCompat and asks through the activity's result registry (the platform's permission
// request), then reports to the callback.
package com.hjq.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

class XXPermissions private constructor(private val context: Context) {

    private val permissions = LinkedHashSet<String>()

    fun permission(groups: Array<Array<String>>) = apply { groups.forEach { permissions.addAll(it) } }

    /**
     * Unlike XXPermissions, there is no check that the permissions are declared in the manifest,
     * and special permissions get no settings page of their own; they go through the plain runtime
     * request.
     */
    fun request(callback: OnPermissionCallback) {
        val wanted = permissions.filter { applies(it) }
        val missing = wanted.filter { !isGranted(context, it) }
        if (missing.isEmpty()) {
            callback.onGranted(permissions.toMutableList(), true)
            return
        }
        val activity = findActivity(context) as? ComponentActivity
            ?: throw IllegalArgumentException("XXPermissions needs an activity context")
        val key = "xxpermissions#" + requests.incrementAndGet()
        lateinit var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher.unregister()
            val denied = missing.filter { result[it] != true && !isGranted(activity, it) }
            val granted = permissions.filter { it !in denied }.toMutableList()
            if (granted.isNotEmpty()) callback.onGranted(granted, denied.isEmpty())
            if (denied.isNotEmpty()) {
                val never = denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
                callback.onDenied(denied.toMutableList(), never)
            }
        }
        launcher.launch(missing.toTypedArray())
    }

    companion object {
        private val requests = AtomicInteger()

        @JvmStatic
        fun with(context: Context) = XXPermissions(context)

        @JvmStatic
        fun isGranted(context: Context, permission: String) = !applies(permission) ||
            ContextCompat.checkSelfPermission(context, permission) == android.content.pm.PackageManager.PERMISSION_GRANTED

        /** Opens this app's page in the system settings, where the user can grant them by hand. */
        @JvmStatic
        fun startPermissionActivity(context: Context, permissions: List<String>) {
            // The permissions argument is ignored and the app's details page always opens;
            // XXPermissions picks a settings page that fits them.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            if (findActivity(context) == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** Storage writes need no permission from Android 11 on; the media reads exist from 13 on. */
        private fun applies(permission: String) = when (permission) {
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> Build.VERSION.SDK_INT < Build.VERSION_CODES.R
            // Below Android 13 these count as granted without any request, whereas XXPermissions
            // asks for the older storage read in their place.
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO -> Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            else -> true
        }

        private fun findActivity(context: Context): Activity? {
            var c: Context? = context
            while (c is ContextWrapper) {
                if (c is Activity) return c
                c = c.baseContext
            }
            return null
        }
    }
}
