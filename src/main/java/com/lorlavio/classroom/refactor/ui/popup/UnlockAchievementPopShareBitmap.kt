/*
 * Shares the bitmap via ShareUtils with no Uri, passing the popup's info; context must be an
 * Activity or the cast throws.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.app.Activity
import android.graphics.Bitmap
import com.lorlavio.classroom.refactor.core.utils.ShareUtils

/**
 * 分享方法
 * @param type 分享类型
 * @param bitmap 分享图片Bitmap
 */
suspend fun UnlockAchievementPop.shareBitmap(
    type: Int,
    bitmap: Bitmap
) {
    val activity = context as Activity
    ShareUtils.share(type, info, activity, null, bitmap)
}
