/*
 * Opens the activity's album picker only when pictures and audio items together do not number
 * exactly nine; at nine it shows a warning toast instead.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.extension.toast

/** 达到 9 张上限 → 提示；否则走相册选择 */
private class OpenAlbumOrWarn(
    private val activity: PublishDynamicActivity,
) : () -> Unit {
    override fun invoke() {
        // Both lists count toward one limit, e.g. 8 pictures plus 1 audio makes 9.
        if (activity.picList.size + activity.audioList.size == 9) {
            activity.toast("最多添加9张哦", R.drawable.ic_toast_warn)
        } else {
            activity.openAlbum()
        }
    }
}
