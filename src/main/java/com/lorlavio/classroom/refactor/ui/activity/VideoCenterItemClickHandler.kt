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
 * 视频中心课程项点击处理。
 */
class VideoCenterItemClickHandler(
    private val item: VideoStudyCenterDslItem,
    private val activity: VideoCenterActivity
) : (VideoCenterListInfoBean) -> Unit {

    override fun invoke(info: VideoCenterListInfoBean) {
        // These extras must match the locked branch of VideoCenterItemAlbumClickHandler, because
        // both open the same album page.
        item.jump(
            VideoCenterAlbumActivity::class.java,
            Bundle().apply {
                putId(info.id ?: 0)
                putIntTyped(600)
                putString(info.videoName)
                putBoolean(true)
                // The grade and volume chosen on this screen are passed so the album page keeps
                // the same selection; a missing info.id is sent as 0.
                putString(
                    "gradeCode",
                    activity.gradeIdTemp
                )
                putString(
                    "volumeCode",
                    activity.volumeTemp
                )
                putBoolean("fromVideoCenter", true)
            }
        )
    }
}
