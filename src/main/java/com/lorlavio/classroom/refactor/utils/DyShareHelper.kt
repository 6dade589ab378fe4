/*
 * Shares one image file with a single target app, named by PACKAGE_DOUYIN, through an ACTION_SEND
 * intent. shareImageToDouyin checks in turn that the file exists, that the app is installed and
 * that FileProvider can map the file to a content URI. At the first failure it shows a Toast and
 * stops; only after all three checks pass does it start the intent.
 */
package com.lorlavio.classroom.refactor.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.File

object DyShareHelper {

    private const val PACKAGE_DOUYIN = "com.ss.android.ugc.aweme"

    /** 判断是否安装抖音 */
    fun isDouyinInstalled(context: Context): Boolean {
        return try {
            // getPackageInfo throws when the package is not found, so reaching the next line means
            // it is installed; any other exception also counts as not installed.
            context.packageManager.getPackageInfo(PACKAGE_DOUYIN, 0)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 分享 File 类型图片到抖音
     * @param activity 当前 Activity（用于 startActivity）
     * @param imageFile 要分享的图片文件
     */
    fun shareImageToDouyin(activity: Activity, imageFile: File) {

        if (!imageFile.exists()) {
            Toast.makeText(activity, "图片不存在：${imageFile.absolutePath}", Toast.LENGTH_SHORT)
                .show()
            return
        }

        if (!isDouyinInstalled(activity)) {
            Toast.makeText(activity, "未安装抖音 App", Toast.LENGTH_SHORT).show()
            return
        }

        // 生成 content:// URI
        fun getFileUri(): Uri? {
            return try {
                // The authority must be the package name plus .fileprovider. A file outside the
                // provider's configured paths raises IllegalArgumentException, which ends the
                // share with a Toast.
                FileProvider.getUriForFile(
                    activity,
                    activity.packageName + ".fileprovider",
                    imageFile
                )
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                Toast.makeText(activity, "FileProvider 未配置当前路径", Toast.LENGTH_SHORT).show()
                null
            }
        }

        val imageUri = getFileUri()
        if (imageUri == null) {
            return
        }

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, imageUri)
            // Pinning the package sends the intent straight to the target app instead of a
            // chooser.
            setPackage(PACKAGE_DOUYIN) // 必须指定
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) // content:// 必须
        }

        try {
            activity.startActivity(shareIntent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            Toast.makeText(activity, "无法调起抖音分享界面", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(activity, "分享失败：${e.localizedMessage}", Toast.LENGTH_SHORT).show()
        }
    }
}
