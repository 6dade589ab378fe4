/*
 * Unknown type codes fall through the when and do nothing. The WeChat targets need the Uri, and
 * the other targets each get a fresh JPEG written on the IO dispatcher.
 */
package com.lorlavio.classroom.refactor.core.utils

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import com.lorlavio.classroom.refactor.entity.PosterConfigInfoBean
import com.lorlavio.classroom.refactor.utils.DyShareHelper
import com.lorlavio.classroom.refactor.utils.QqShareHelper
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shares a rendered poster by the share panel's type code: 2 WeChat friend and 3 Moments (through
 * the gallery Uri), 4 QQ friend, 5 QQ zone, 6 Douyin (through a cache file of the bitmap).
 */
object ShareUtils {
    suspend fun share(type: Int, info: PosterConfigInfoBean?, activity: Activity, uri: Uri?, bitmap: Bitmap) {
        when (type) {
            2, 3 -> {
                val target = if (type == 2) ShareKit.Target.WECHAT_FRIEND else ShareKit.Target.WECHAT_MOMENT
                // For the WeChat targets, a null Uri ends the share without a message; the bitmap
                // is passed along with the Uri.
                ShareKit.share(activity, target, uri ?: return, bitmap)
            }
            4 -> QqShareHelper.shareImage(activity, cacheFile(activity, bitmap))
            // Passes the poster type name, empty when info or its posterConfig is null, and then
            // an empty string ahead of the file.
            5 -> QqShareHelper.shareImageToQzone(
                activity, info?.posterConfig?.posterTypeName.orEmpty(), "", imageFile = cacheFile(activity, bitmap)
            )
            6 -> DyShareHelper.shareImageToDouyin(activity, cacheFile(activity, bitmap))
        }
    }

    private suspend fun cacheFile(activity: Activity, bitmap: Bitmap): File = withContext(Dispatchers.IO) {
        // Each call writes a new file named by the current millisecond, in the external cache or
        // in the internal one when external is unavailable; nothing here deletes these files.
        val file = File(activity.externalCacheDir ?: activity.cacheDir, "share_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        file
    }
}
