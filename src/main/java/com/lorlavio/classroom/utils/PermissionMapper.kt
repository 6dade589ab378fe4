/*
 * Reports the app's runtime permission state in two forms and keeps a registry of named permission
 * sets. getAllPermissionStatuses reads the permissions declared in the manifest and gives each a
 * state, a dangerous flag and a system group. mapToStandardFormat feeds that list through one
 * mapper per key (photos, camera, microphone, location, notifications), each reducing it to a
 * status string of granted, denied, notDetermined or restricted. Separately, the mutable
 * permissionGroups map is read by getPermissionGroup(type) and extended or overwritten by
 * registerPermissionGroup.
 */
package com.lorlavio.classroom.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.data.PermissionState
import com.lorlavio.classroom.data.PermissionStatus
import com.lorlavio.classroom.data.PermissionStatusResult

/**
 * 权限映射器 - 将Android原生权限名称映射到iOS风格的标准格式
 * 支持权限类型扩展
 */
object PermissionMapper {

    /**
     * Keys are lowercase so lookups can match case-insensitively; the notifications entry exists
     * only on API 33 and above, so below that a lookup for it finds nothing.
     */
    private val permissionGroups = mutableMapOf<String, Array<String>>().apply {
        put("camera", arrayOf(Manifest.permission.CAMERA))

        put(
            "location",
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        )
        put("microphone", arrayOf(Manifest.permission.RECORD_AUDIO))
        put("media_capture", arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
        put("social", arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_SMS))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            put("notifications", arrayOf(Manifest.permission.POST_NOTIFICATIONS))
        }
    }

    /**
     * 将Android权限映射到iOS风格的标准格式
     *
     * @param context Context
     * @return Map of permission types to their status
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun mapToStandardFormat(context: Context): Map<String, PermissionStatus> {
        // 使用已有方法获取权限状态
        val allStatuses = getAllPermissionStatuses(context)

        // 定义权限映射规则
        return mapOf(
            "photos" to mapPhotosPermission(allStatuses),
            "camera" to mapCameraPermission(allStatuses),
            "microphone" to mapMicrophonePermission(allStatuses),
            "location" to mapLocationPermission(allStatuses),
            "notifications" to mapNotificationPermission(context, allStatuses)
        )
    }

    /**
     * 映射照片和媒体权限
     */
    private fun mapPhotosPermission(permissions: List<PermissionStatusResult>): PermissionStatus {
        // 根据Android版本选择合适的权限
        val targetPermissions = when {
            // On API 33+ only READ_MEDIA_IMAGES is checked, otherwise only READ_EXTERNAL_STORAGE.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> listOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                // 可以根据需要添加其他媒体权限
            )

            else -> listOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                // 传统存储权限
            )
        }

        // Only permissions present in the declared list count, so a target the manifest does not
        // declare leaves isDenied false and the result is granted.
        val isDenied = permissions.any {
            it.name in targetPermissions && it.state != PermissionState.GRANTED
        }

        return if (isDenied) {
            PermissionStatus(
                status = "denied",
                description = "无法访问照片和媒体文件"
            )
        } else {
            PermissionStatus(
                status = "granted",
                description = "可以访问所有照片和媒体"
            )
        }
    }

    /**
     * 映射相机权限
     */
    private fun mapCameraPermission(permissions: List<PermissionStatusResult>): PermissionStatus {
        val cameraPermission = permissions.find {
            it.name == Manifest.permission.CAMERA
        }

        // A null state means CAMERA is absent from the declared list; it still maps to denied,
        // with its own description.
        return when (cameraPermission?.state) {
            com.lorlavio.classroom.data.PermissionState.GRANTED -> PermissionStatus(
                status = "granted",
                description = "相机访问已授权"
            )

            null -> PermissionStatus(
                status = "denied",
                description = "相机权限未配置"
            )

            else -> PermissionStatus(
                status = "denied",
                description = "无法使用相机功能"
            )
        }
    }

    /**
     * 映射麦克风权限
     */
    private fun mapMicrophonePermission(permissions: List<PermissionStatusResult>): PermissionStatus {
        val recordAudioPermission = permissions.find {
            it.name == Manifest.permission.RECORD_AUDIO
        }

        // A temporary denial or an undeclared permission (null state) maps to notDetermined; only
        // a permanent denial maps to denied.
        return when (recordAudioPermission?.state) {
            com.lorlavio.classroom.data.PermissionState.GRANTED -> PermissionStatus(
                status = "granted",
                description = "麦克风访问已授权"
            )

            com.lorlavio.classroom.data.PermissionState.TEMPORARILY_DENIED -> PermissionStatus(
                status = "notDetermined",
                description = "麦克风权限待确定"
            )

            com.lorlavio.classroom.data.PermissionState.PERMANENTLY_DENIED -> PermissionStatus(
                status = "denied",
                description = "麦克风访问被拒绝"
            )

            else -> PermissionStatus(
                status = "notDetermined",
                description = "麦克风权限未请求"
            )
        }
    }

    /**
     * 映射位置权限
     */
    private fun mapLocationPermission(permissions: List<PermissionStatusResult>): PermissionStatus {
        val locationPermissions = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        // Either permission is enough, e.g. coarse granted and fine denied gives granted.
        val hasLocationPermission = permissions.any {
            it.name in locationPermissions && it.state == com.lorlavio.classroom.data.PermissionState.GRANTED
        }

        return if (hasLocationPermission) {
            PermissionStatus(
                status = "granted",
                description = "位置访问已授权"
            )
        } else {
            PermissionStatus(
                status = "denied",
                description = "位置访问被拒绝"
            )
        }
    }

    /**
     * 映射通知权限
     */
    private fun mapNotificationPermission(
        context: Context,
        permissions: List<PermissionStatusResult>
    ): PermissionStatus {
        // Below API 33 the result is granted without looking at the list.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Android 13以下默认有通知权限
            return PermissionStatus(
                status = "granted",
                description = "通知权限已默认开启"
            )
        }

        val notificationPermission = permissions.find {
            it.name == Manifest.permission.POST_NOTIFICATIONS
        }

        // Every non-granted case maps to restricted; only the description tells them apart.
        return when (notificationPermission?.state) {
            PermissionState.GRANTED -> PermissionStatus(
                status = "granted",
                description = "可以发送通知"
            )

            PermissionState.TEMPORARILY_DENIED -> PermissionStatus(
                status = "restricted",
                description = "通知功能受限"
            )

            null -> PermissionStatus(
                status = "restricted",
                description = "通知权限未配置"
            )

            else -> PermissionStatus(
                status = "restricted",
                description = "通知权限被拒绝"
            )
        }
    }

    /**
     * 获取当前所有权限状态
     *
     * @param context Activity 或其他 Context（非 Activity 时无法区分永久拒绝）
     * @return 权限状态结果列表
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getAllPermissionStatuses(context: Context): List<PermissionStatusResult> {
        // A granted check wins first; otherwise a denial is permanent only for an Activity whose
        // rationale check is false, which also holds for a permission never requested yet.
        return getDeclaredPermissions(context).map { permissionName ->
            val isGranted = isPermissionGranted(context, permissionName)
            // Only an activity can tell a permanent denial; elsewhere a denial counts as temporary.
            val isPermanentlyDenied = context is Activity && isPermissionPermanentlyDenied(context, permissionName)

            PermissionStatusResult(
                name = permissionName,
                state = when {
                    isGranted -> PermissionState.GRANTED
                    isPermanentlyDenied -> PermissionState.PERMANENTLY_DENIED
                    else -> PermissionState.TEMPORARILY_DENIED
                },
                isDangerous = isDangerousPermission(permissionName),
                group = getPermissionGroup(context, permissionName)
            )
        }
    }

    /**
     * 获取应用清单中声明的所有权限
     */
    @Throws(PackageManager.NameNotFoundException::class)
    private fun getDeclaredPermissions(context: Context): List<String> {
        // getPackageInfo can throw NameNotFoundException, which is passed on to callers; when no
        // permissions are declared the list is empty and each mapper falls to its no-entry branch.
        return context.packageManager.getPackageInfo(
            context.packageName,
            PackageManager.GET_PERMISSIONS
        ).requestedPermissions?.toList() ?: emptyList() // 处理可空性
    }

    /**
     * 检查权限是否已授予
     */
    private fun isPermissionGranted(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_GRANTED
    }

    /**
     * 检查权限是否被永久拒绝
     */
    private fun isPermissionPermanentlyDenied(context: Activity, permission: String): Boolean {
        // Rationale is false both after a "don't ask again" denial and before any request, so both
        // cases read as permanently denied.
        return !isPermissionGranted(context, permission) &&
                !ActivityCompat.shouldShowRequestPermissionRationale(context, permission)
    }

    /**
     * 判断权限是否为危险权限
     */
    private fun isDangerousPermission(permission: String): Boolean {
        // Pure name test, e.g. android.permission.CAMERA gives true and an app-defined permission
        // name gives false.
        return permission.startsWith("android.permission.") &&
                !permission.endsWith(".GRANTED")
    }

    /**
     * 获取权限所属的组
     */
    private fun getPermissionGroup(context: Context, permission: String): String? {
        return try {
            // Permissions the system does not know give null instead of an exception.
            context.packageManager.getPermissionInfo(permission, 0).group
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    /**
     * 批量权限状态查询（按组分类）
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getGroupedPermissionStatuses(activity: Activity): Map<String, List<PermissionStatusResult>> {
        // Entries whose group is null are collected under the UNKNOWN key.
        return getAllPermissionStatuses(activity).groupBy { permission ->
            permission.group ?: "UNKNOWN" // 处理null情况
        }
    }

    /**
     * 获取权限的人类可读描述
     */
    private fun getPermissionDescription(context: Context, permission: String): String {
        return try {
            val permissionInfo = context.packageManager.getPermissionInfo(permission, 0)
            permissionInfo.loadDescription(context.packageManager)?.toString() ?: "无描述信息"
        } catch (e: Exception) {
            "无法获取权限描述"
        }
    }

    /**
     * 检查关键权限是否全部获得
     */
    fun checkCriticalPermissionsGranted(
        context: Context,
        vararg permissions: String
    ): Boolean {
        // With no permissions passed, all() returns true.
        return permissions.all { permission ->
            isPermissionGranted(context, permission)
        }
    }

    /**
     * 获取某类权限申请
     */
    fun getPermissionGroup(type: String?): Array<String> {
        // Lowercasing lets "Camera" find the camera entry; a null or unknown type is logged and
        // yields an empty array.
        val key = type?.lowercase()
        val result = key?.let { permissionGroups[it] }
        if (result == null) {
            LogUtils.e("PermissionRegistry", "⚠️ 未知权限类型: $type")
        }
        return result ?: arrayOf()
    }

    /**
     * 注册新的权限分组（运行时规划）
     */
    fun registerPermissionGroup(type: String, vararg permissions: String) {
        val key = type.lowercase()
        // Spreading the vararg stores a new array, and an existing key of the same lowercase name
        // is replaced.
        permissionGroups[key] = arrayOf(*permissions)
        LogUtils.e("PermissionRegistry", "✅ 注册新权限组: $type (${permissions.size} 项权限)")
    }
}
