package com.lorlavio.classroom.refactor.ui.activity

import android.os.Bundle
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.putBoolean
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.core.extension.putIntTyped
import com.lorlavio.classroom.refactor.core.extension.putString
import com.lorlavio.classroom.refactor.entity.VideoCenterListInfoBean
import com.lorlavio.classroom.refactor.ui.dlsitem.VideoStudyCenterDslItem
import com.lorlavio.classroom.refactor.widget.XRecyclerView

/**
 * 视频中心课程项-专辑子项点击处理。
 */
class VideoCenterItemAlbumClickHandler(
    private val activity: VideoCenterActivity,
    private val item: VideoStudyCenterDslItem
) : (VideoCenterListInfoBean, AudioAlbum, XRecyclerView) -> Unit {

    override fun invoke(info: VideoCenterListInfoBean, material: AudioAlbum, rv: XRecyclerView) {
        // A null isLock counts as unlocked, so only an explicit true sends the user to the album
        // page.
        if (material.isLock != true) {
            // The recycler view and material list are stored on the activity so they outlive this
            // handler.
            activity.xRecyclerViewTemp = rv
            activity.materialListTemp = info.materialList
            Bundle().putId(info.id ?: 0).apply {
                putInt("targetVideoId", material.id ?: 0)
                // The album id is written twice, once through putId and once under "albumId", and
                // a missing material id becomes targetVideoId 0.
                putInt("albumId", info.id ?: 0)
                item.jump(VideoPlayActivity::class.java, this)
            }
        } else {
            // Locked material opens the album page instead of playing; keep these extras the same
            // as in VideoCenterItemClickHandler.
            val bundle = Bundle().apply {
                putId(info.id ?: 0)
                putIntTyped(600)
                putString(info.videoName)
                putBoolean(true)
                putString("gradeCode", activity.gradeIdTemp)
                putString(
                    "volumeCode",
                    activity.volumeTemp
                )
                putBoolean("fromVideoCenter", true)
            }
            item.jump(VideoCenterAlbumActivity::class.java, bundle)
        }
    }
}
