/*
 * Builds a SignDynamicSharePop from an optional bitmap, a poster list and config info, lets the
 * caller set it up through the popup callback, then shows it.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context
import android.graphics.Bitmap
import com.blankj.utilcode.util.ScreenUtils
import com.lorlavio.classroom.refactor.entity.PosterBean
import com.lorlavio.classroom.refactor.entity.PosterConfigInfoBean

inline fun showSignDynamicSharePop(
    context: Context,
    taskPostBitmap: Bitmap?,
    list: MutableList<PosterBean>,
    info: PosterConfigInfoBean,
    isQuestion: Boolean = false,
    crossinline popup: (SignDynamicSharePop) -> Unit
) {
    val pop = SignDynamicSharePop(context, taskPostBitmap, list,info, isQuestion)
    // The callback runs before showT, so any setup it does is in place before the pop is displayed
    // with its height capped at the screen height.
    popup(pop)
    pop.showT(
        maxHeight = ScreenUtils.getScreenHeight()
    )
}
