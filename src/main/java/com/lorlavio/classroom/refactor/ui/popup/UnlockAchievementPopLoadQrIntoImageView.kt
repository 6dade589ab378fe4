/*
 * Suspend variant of QR loading: it encodes url through QrCodeGenerator.generateSafe on
 * Dispatchers.Default, then sets the bitmap on the caller's dispatcher, so call it from a
 * main-thread coroutine.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.widget.ImageView
import com.lorlavio.classroom.refactor.utils.QrCodeGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 异步生成二维码并加载到ImageView的扩展函数
 */
suspend fun UnlockAchievementPop.loadQrIntoImageView(
    imageView: ImageView,
    url: String,
    sizePx: Int
) {
    val bitmap = withContext(Dispatchers.Default) {
        QrCodeGenerator.generateSafe(
            url,
            QrCodeGenerator.Config(sizePx)
        )
    }
    imageView.setImageBitmap(bitmap)
}
