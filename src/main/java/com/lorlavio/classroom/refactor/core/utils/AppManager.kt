/*
 * Groups app-wide helpers in one singleton: reaching the running Application through reflection,
 * requesting runtime permissions through XXPermissions with toast feedback, copying text to the
 * clipboard, and checking or opening the app's notification settings. The permission arrays are
 * built once, when the object is first used, so permissionsImage fixes its choice to the device's
 * API level at that moment. Every call takes its own Context, Activity or Fragment, and no state
 * is kept between calls besides these arrays.
 */
package com.lorlavio.classroom.refactor.core.utils

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.utils.ToastUtils
import java.lang.reflect.Method

object AppManager {
    /**
     * Calls the static ActivityThread.currentActivityThread() and then currentApplication().
     * Class.forName may throw to the caller, but any failure inside the try is printed and
     * answered with a new Application built by its no-argument constructor.
     */
    @Throws(ClassNotFoundException::class)
    fun getApplication(): Application {
        val activityThreadClass = Class.forName("android.app.ActivityThread")
        try {
            val method: Method = activityThreadClass.getDeclaredMethod("currentActivityThread")
            val thread = method.invoke(null)
            val getApplicationMethod: Method = activityThreadClass.getDeclaredMethod("currentApplication")
            return getApplicationMethod.invoke(thread) as Application
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Application()
    }

    val permissionsMedia = listOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_AUDIO,
        Manifest.permission.CAMERA
    ).toTypedArray()

    /**
     * Requests the given permissions, the media set by default. On denial, successBlock(false)
     * fires first and failBlock(false, deniedList) second.
     */
    fun checkPermissions(
        context: Context,
        permissions: Array<String> = permissionsMedia,
        successBlock: (Boolean) -> Unit,
        failBlock: (Boolean, MutableList<String>) -> Unit = { _, _ -> },
    ) {
        val permissionListener = object : OnPermissionCallback {
            // successBlock is called only when every requested permission is granted; a partial
            // grant calls nothing here.
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                if (allGranted) successBlock(true)
            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                // never marks a permanent denial, and only that branch also opens the
                // XXPermissions settings page for the denied permissions.
                if (never) {
                    ToastUtils.showToast(context, "被永久拒绝授权,您将无法正常使用相关服务。")
                    XXPermissions.startPermissionActivity(context, permissions)
                    successBlock(false)
                } else {
                    ToastUtils.showToast(context, "获取权限失败,您将无法正常使用相关服务。")
                    successBlock(false)
                }
                failBlock(false, permissions)
            }
        }
        XXPermissions.with(context)
            .permission(arrayOf(permissions))
            .request(permissionListener)
    }

    /** SP key: the image permission was denied before, so the next denial shows the settings prompt. */
    const val READ_IMAGES = "READ_IMAGES"

    /**
     * Android 13 (TIRAMISU) split storage access into per-media permissions, so newer devices ask
     * only for READ_MEDIA_IMAGES while older ones get the read and write storage pair.
     */
    val permissionsImage: Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    val permissionsAudio: Array<String> = arrayOf(Manifest.permission.RECORD_AUDIO)

    fun clipboardData(context: Context, text: String) {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Replaces whatever clip is currently on the system clipboard.
        cm.setPrimaryClip(ClipData.newPlainText("text", text))
    }

    fun isNotificationEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    fun gotoNotificationSetting(activity: Activity) {
        // The package extra tells the settings screen which app's notification page to show.
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        activity.startActivity(intent)
    }

    /** True when files can be written; else asks the fragment to request the permission. */
    fun checkAndRequestStoragePermission(context: Context, fragment: Fragment): Boolean {
        // From Android 10 (Q) onward this returns true without any check, so
        // WRITE_EXTERNAL_STORAGE is only checked and requested on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return true
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) return true
        // The user's answer arrives later in the fragment's onRequestPermissionsResult with
        // request code 1001, so after a false return the write has to be retried from there.
        fragment.requestPermissions(arrayOf(permission), 1001)
        return false
    }
}
