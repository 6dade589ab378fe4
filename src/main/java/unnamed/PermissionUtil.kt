/*
 * Wraps Android runtime permission checks and requests around PermissionProxyActivity.launch,
 * whose callback delivers a map from permission to granted flag. The suspend variants first check
 * current grants with ContextCompat, launch only for what is missing, and suspend until that
 * callback resumes them. The callback variant passes the caller's callback straight through. Other
 * helpers read grant state without requesting, open this app's system settings page, or list
 * granted permissions. The object holds no state; each call works on the Context it is given.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.lorlavio.classroom.PermissionProxyActivity
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object PermissionUtil {

    /**
     * 检查权限，如果未授予则请求权限
     * @param context Activity 上下文
     * @param permission 要请求的权限
     * @return 权限是否已授予
     */
    suspend fun requestPermission(context: Context, permission: String): Boolean {
        // 首先检查是否已经拥有权限
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            // Returning here means no proxy activity is launched for a permission that is already
            // granted.
            return true
        }

        // 没有权限，需要请求
        return suspendCancellableCoroutine { continuation ->
            PermissionProxyActivity.launch(context, arrayOf(permission)) { resultMap ->
                val granted = resultMap[permission] ?: false
                // The caller stays suspended until the launcher invokes this callback.
                continuation.resume(granted)
            }
        }
    }

    /**
     * 请求多个权限
     * @param context Activity 上下文（使用回调方式）
     * @param permissions 要请求的权限数组
     * @param callback 权限结果回调
     */
    fun requestPermissions(context: Context, permissions: Array<String>, callback: (Map<String, Boolean>) -> Unit) {
        // Unlike the suspend variants, nothing is pre-checked, so already-granted permissions are
        // also passed to the launcher.
        PermissionProxyActivity.launch(context, permissions, callback)
    }

    /**
     * 请求多个权限（协程方式）
     * @param context Activity 上下文
     * @param permissions 要请求的权限列表
     * @return 权限结果映射
     */
    suspend fun requestMultiplePermissions(
        context: Context,
        permissions: Array<String>
    ): Map<String, Boolean> {
        // 首先检查哪些权限已经被授予
        val notGrantedPermissions = permissions.filter {
            // Example: for CAMERA and RECORD_AUDIO with CAMERA already granted, only RECORD_AUDIO
            // is launched.
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }

        // 如果所有权限都已授予，直接返回结果
        if (notGrantedPermissions.isEmpty()) {
            // An empty input array also lands here and returns an empty map without launching
            // anything.
            return permissions.associateWith { true }
        }

        // 有权限需要请求
        return suspendCancellableCoroutine { continuation ->
            PermissionProxyActivity.launch(context, notGrantedPermissions.toTypedArray()) { resultMap ->
                // 合并已授予和新授予的权限结果
                val finalResultMap = permissions.associateWith { permission ->
                    resultMap[permission] ?: (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED)
                }
                continuation.resume(finalResultMap)
            }
        }
    }

    /**
     * 打开系统设置页面，允许用户手动授予权限
     * @param context 上下文
     */
    fun openAppSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package scheme with this app's package name targets its own details page.
            data = Uri.fromParts("package", context.packageName, null)
            // NEW_TASK lets a non-Activity context start the settings screen.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * 检查权限组是否都已授予
     * @param context 上下文
     * @param permissions 权限组
     * @return 是否都已授予
     */
    fun areAllGranted(context: Context, permissions: Array<String>): Boolean {
        // An empty array yields true, because all() over no elements is true.
        return permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * 获取已授予的权限列表
     * @param context 上下文
     * @return 已授予的权限列表
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getGrantedPermissions(context: Context): List<String> {
        val packageName = context.packageName
        // Only permissions the package declares are considered. A null requestedPermissions, as
        // when none are declared, becomes an empty list.
        val permissionsArray = context.packageManager.getPackageInfo(
            packageName, 
            android.content.pm.PackageManager.GET_PERMISSIONS
        ).requestedPermissions ?: emptyArray()
        
        return permissionsArray.filter {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }
}
