/*
 * Holds the click callback for an album row's title, along with the bundle builder it shares with
 * the video click action. The bundle is built when the row is clicked, so it carries whatever
 * grade and volume the activity holds at that moment.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.os.Bundle
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.putBoolean
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.core.extension.putIntTyped
import com.lorlavio.classroom.refactor.core.extension.putString
import com.lorlavio.classroom.refactor.entity.VideoCenterListInfoBean
import com.lorlavio.classroom.refactor.ui.dlsitem.VideoStudyCenterDslItem

/**
 * A video-center album row's title: opens the album with the centre's current grade and volume
 * filter.
 */
internal class VideoStudyJumpAlbumAction(
    private val item: VideoStudyCenterDslItem,
    private val activity: VideoCenterActivity
) : (VideoCenterListInfoBean) -> Unit {
    override fun invoke(info: VideoCenterListInfoBean) {
        item.jump(VideoCenterAlbumActivity::class.java, albumBundle(info, activity))
    }
}

/**
 * The unkeyed puts use the extensions' own keys, and the two named keys carry the grade and volume
 * codes. A null album id is sent as 0.
 */
internal fun albumBundle(info: VideoCenterListInfoBean, activity: VideoCenterActivity) = Bundle().apply {
    putId(info.id ?: 0)
    putIntTyped(600)
    putString(info.videoName)
    putBoolean(true)
    putString("gradeCode", activity.gradeIdTemp)
    putString("volumeCode", activity.volumeTemp)
    putBoolean("fromVideoCenter", true)
}
