package com.lorlavio.classroom.refactor.ui.popup

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import com.lorlavio.classroom.refactor.core.utils.ShareUtils

/**
 * 分享方法
 * @param type 分享类型
 * @param uri 分享图片Uri
 * @param bitmap 分享图片Bitmap
 */
suspend fun UnlockAchievementPop.shareWithUri(
    type: Int,
    uri: Uri?,
    bitmap: Bitmap
) {
    // Throws if the pop was created with a non-Activity context, such as the application context.
    val activity = context as Activity
    // Passes the pop's poster info along with the Uri and the bitmap.
    ShareUtils.share(type, info, activity, uri, bitmap)
}
