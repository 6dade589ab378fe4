/*
 * Opens VideoCenterAlbumActivity from a VIP row, passing the chosen video and the activity's
 * current filter values.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.os.Bundle
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.putBoolean
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.core.extension.putIntTyped
import com.lorlavio.classroom.refactor.core.extension.putString
import com.lorlavio.classroom.refactor.entity.VideoVipInfoBean
import com.lorlavio.classroom.refactor.ui.dlsitem.VideoVipDslItem

internal class VideoVipJumpAction(
    private val append: VideoVipDslItem,
    private val activity: VideoCenterActivity
) : (VideoVipInfoBean) -> Unit {
    override fun invoke(it: VideoVipInfoBean) {
        // The jump starts from the row item, and the filter values are read from the activity only
        // when the click runs, so later filter changes are picked up.
        append.jump(VideoCenterAlbumActivity::class.java, Bundle().apply {
            // A null id is sent as 0.
            putId(it.id ?: 0)
            putIntTyped(600)
            putString(it.videoName)
            putBoolean(true)
            // 传递筛选条件
            putString("gradeCode", activity.gradeIdTemp)
            putString("volumeCode", activity.volumeTemp)
            putBoolean("fromVideoCenter", true)
        })
    }
}
