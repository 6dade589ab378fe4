/*
 * Creates an EdificationSettingBottomPop from the context, cache token and optional rights, runs
 * the caller's configuration block on it, then shows it with its maximum height set to the screen
 * height.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context
import com.blankj.utilcode.util.ScreenUtils
import com.lorlavio.classroom.refactor.entity.SkuRights

/**
 * 教化配置
 */
fun showEdificationSettingBottomPop(
    context: Context,
    settingCacheToken: String,
    canEdificationSkuRights: SkuRights?,
    popup: (EdificationSettingBottomPop.() -> Unit)
) {
    EdificationSettingBottomPop(context, settingCacheToken, canEdificationSkuRights)
        .apply {
            // Runs before showT, so any listeners or fields the caller sets are in place when the
            // popup is shown.
            popup()
        }
        .showT(maxHeight = ScreenUtils.getScreenHeight())
}
