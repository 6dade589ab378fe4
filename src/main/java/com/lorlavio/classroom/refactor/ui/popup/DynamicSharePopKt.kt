/*
 * Creates a DynamicSharePop from the share data, poster config and bitmap, lets the caller's
 * lambda configure it, then shows it.
 */
@file:JvmName("DynamicSharePopKt")

package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context
import android.graphics.Bitmap
import com.blankj.utilcode.util.ScreenUtils
import com.lorlavio.classroom.refactor.entity.PosterConfigInfoBean
import com.lorlavio.classroom.refactor.request.DynamicShareInfoBean

/** 动态分享*/
fun showDynamicSharePop(
    context: Context,
    shareBean: DynamicShareInfoBean,
    info: PosterConfigInfoBean,
    bitmap: Bitmap,
    popup: (DynamicSharePop) -> Unit,
) {
    val pop = DynamicSharePop(context, shareBean, info, bitmap)
    pop.apply(popup)

    // maxHeight is the full screen height in pixels, taken from ScreenUtils.
    pop.showT(maxHeight = ScreenUtils.getScreenHeight())
}
