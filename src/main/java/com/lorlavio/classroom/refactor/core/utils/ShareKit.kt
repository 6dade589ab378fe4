/*
 * Sends an already-created image Uri to WeChat or QQ, choosing the receiving app by target. Both
 * WeChat targets, and QQ on API 30 and newer, use shareByIntent: an ACTION_SEND intent with a read
 * grant, ClipData and an explicit package. Older QQ versions first copy the content into a cache
 * file on the IO dispatcher and then pass that file to QqShareHelper. share is a suspend function
 * because of that copy, and the activity supplies both startActivity and the content resolver.
 */
package com.lorlavio.classroom.refactor.core.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.widget.Toast
import com.lorlavio.classroom.refactor.utils.QqShareHelper
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 统一分享工具：
 * - 微信：直接 Intent 精确指定包名
 * - QQ：Android 11+ 走 Intent 精确指定；Android 11 以下走 QqShareHelper
 *
 * 说明：
 * 本对象会自动给 Intent 赋予临时读权限，避免第三方应用读取失败。
 */
object ShareKit {

    /**
     * WECHAT_FRIEND and WECHAT_MOMENT currently produce exactly the same intent.
     */
    enum class Target { WECHAT_FRIEND, WECHAT_MOMENT, QQ_FRIEND }

    private const val PKG_WECHAT = "com.tencent.mm"
    private const val PKG_QQ = "com.tencent.mobileqq"

    /**
     * 主入口：
     * - @param activity 必须为 Activity（用于 startActivity）
     * - @param target 分享目标
     * - @param imageUri 已生成的分享图 Uri（content://）
     * - @param bitmap 分享图 Bitmap（当前未使用）
     */
    suspend fun share(
        activity: Activity,
        target: Target,
        imageUri: Uri,
        bitmap: Bitmap
    ): Unit {
        when (target) {
            Target.WECHAT_FRIEND,
            Target.WECHAT_MOMENT -> {
                shareByIntent(activity, imageUri, PKG_WECHAT)
            }

            Target.QQ_FRIEND -> {
                shareQQFriendCompat(activity, imageUri)

            }
        }
    }

    /** 通用 Intent 分享（带临时读权限 + ClipData + setPackage） */
    private fun shareByIntent(
        activity: Activity,
        uri: Uri,
        pkg: String
    ) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, uri)
            // Lets the receiving app read the content Uri temporarily, without needing storage
            // permission.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // 提供 ClipData（有的目标组件会读 ClipData）
            clipData = ClipData.newUri(activity.contentResolver, "shared_image", uri)
            // Sets an explicit target app. If that app is missing, startActivity throws
            // ActivityNotFoundException, which is caught below and shown as a toast.
            setPackage(pkg)
        }
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, "未安装目标应用", Toast.LENGTH_SHORT).show()
        }
    }


    /** QQ：Android 11+ 用 Intent；Android 11 以下用 QqShareHelper */
    private suspend fun shareQQFriendCompat(
        activity: Activity,
        imageUri: Uri
    ) {
        // R is API level 30.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 带临时读 + setPackage 精确指定
            shareByIntent(activity, imageUri, PKG_QQ)
        } else {
            // 旧版：使用 QqShareHelper
            //  - 需要本地文件
            val file = withContext(Dispatchers.IO) {
                // If the stream cannot be opened, the IllegalArgumentException propagates out of
                // share to the caller.
                uriToShareCacheFile(activity, imageUri)
            }
            // With a null listener, the result of the QQ share is not reported back.
            QqShareHelper.shareImage(activity, file, listener = null)
        }
    }

    /** 检查是否安装目标包（当前未使用） */
    private fun isAppInstalled(context: Context, pkg: String): Boolean {
        // Any failure from getPackageInfo, not only a missing package, makes this return false.
        return try {
            context.packageManager.getPackageInfo(pkg, 0)
            true
        } catch (e: Throwable) {
            false
        }
    }

    /** 把 content:// 复制为分享缓存目录下的临时文件（用于 QqShareHelper） */
    private fun uriToShareCacheFile(
        context: Context,
        uri: Uri,
        fileName: String = "share_${System.currentTimeMillis()}.jpg"
    ): File {
        // Uses the internal cache directory when externalCacheDir is null.
        val outDir = context.externalCacheDir ?: context.cacheDir
        val outFile = File(outDir, fileName)
        // The elvis branch runs only when openInputStream returns null. use closes both streams
        // even if the copy fails.
        context.contentResolver.openInputStream(uri)?.use { input ->
            FileOutputStream(outFile).use { output ->
                input.copyTo(output)
            }
        } ?: throw IllegalArgumentException("openInputStream returned null: $uri")
        return outFile
    }
}
