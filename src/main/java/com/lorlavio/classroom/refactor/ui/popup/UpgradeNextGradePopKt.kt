/*
 * Support code for the grade popup: the background height ratio, a builder that appends an OSS
 * resize query to an image URL, and the public entry that creates and shows the popup. Outside
 * touches do not dismiss it, dragging is disabled, and its height is capped at the screen height.
 */
@file:JvmName("UpgradeNextGradePopKt")

package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context
import com.blankj.utilcode.util.ScreenUtils
import com.lorlavio.classroom.refactor.entity.UpgradeGradeInfo

internal const val TOP_BG_HEIGHT_RATIO = 0.97333336f


/**
 * 背景图 URL 追加 OSS 压缩参数（`w_${targetWidth},limit_0`）。
 */
internal fun String?.appendOssResize(targetWidth: Int): String? {
    // Null or empty URLs come back unchanged, with no query added.
    if (this.isNullOrEmpty()) return this
    // "a.jpg" with width 1080 becomes "a.jpg?x-oss-process=image/resize,w_1080,limit_0", and a URL
    // already containing "?" gets "&" instead.
    val separator = if ("?" in this) "&" else "?"
    return "${this}${separator}x-oss-process=image/resize,w_${targetWidth},limit_0"
}

/**
 * 展示升学引导弹窗
 *
 * @param context 上下文
 * @param upgradeGradeInfo 升学信息实体
 * @param onSelectListener 回调：是否留在当前年级、选中年级编码、年级名称
 */
fun showUpgradeNextGradePop(
    context: Context,
    upgradeGradeInfo: UpgradeGradeInfo,
    onSelectListener: (isStay: Boolean, selectedGradeCode: String?, selectedGradeName: String?) -> Unit
) {
    UpgradeNextGradePop(context, upgradeGradeInfo, onSelectListener).showT(
        isDismissOnTouchOutside = false,
        enableDrag = false,
        maxHeight = ScreenUtils.getScreenHeight()
    )
}
