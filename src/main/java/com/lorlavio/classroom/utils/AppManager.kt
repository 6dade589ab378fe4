package com.lorlavio.classroom.utils

import android.Manifest
import android.app.Application
import android.content.Context
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.utils.ToastUtils
import java.lang.reflect.Method

object AppManager {
    /**
     * Reads the application through reflection on ActivityThread, so no Context is needed.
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
        // On a reflection failure this returns a new, unattached Application rather than throwing.
        return Application()
    }

    /**
     * Requested together; storage write and media read permissions apply to different Android
     * versions.
     */
    val permissionsMedia = listOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_AUDIO,
        Manifest.permission.CAMERA
    ).toTypedArray()

    fun checkPermissions(
        context: Context,
        permissions: Array<String> = permissionsMedia,
        block: (Boolean) -> Unit,
    ) {
        val permissionListener = object : OnPermissionCallback {
            // block is called only when every requested permission is granted; a partial grant
            // calls nothing here.
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                if (allGranted) block(true)
            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                // When denial is permanent, the settings screen is opened so the user can grant it
                // there.
                if (never) {
                    ToastUtils.showToast(context, "被永久拒绝授权,您将无法正常使用相关服务。")
                    XXPermissions.startPermissionActivity(context, permissions)
                    block(false)
                } else {
                    ToastUtils.showToast(context, "获取权限失败,您将无法正常使用相关服务。")
                    block(false)
                }
            }
        }
        // The array is wrapped again in arrayOf, giving an Array<Array<String>> for the library's
        // vararg overload.
        XXPermissions.with(context)
            .permission(arrayOf(permissions))
            .request(permissionListener)
    }
}
