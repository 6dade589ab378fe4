/*
 * Handles a tap on a video in the album list. Locked entries go to the activity's locked-content
 * handling, and the rest open VideoPlayActivity for that video.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.os.Bundle
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.data.AudioAlbumInfo
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.putBean
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.core.extension.putIntTyped
import com.lorlavio.classroom.refactor.ui.dlsitem.VideoCenterAlbumDslItem

class VideoAlbumClickAction(
    private val activity: VideoCenterAlbumActivity,
    private val dslItem: VideoCenterAlbumDslItem,
    private val info: AudioAlbumInfo
) : (AudioAlbum, @ParameterName(name = "itemPosition") Int) -> Unit {

    override fun invoke(
        bean: AudioAlbum,
        itemPosition: Int
    ) {
        // isLock is nullable, so only an explicit true counts as locked, and null opens the
        // player.
        if (bean.isLock == true) {
            // 当前内容已锁定
            activity.handleLockedContentClick()
        } else {
            // 内容未锁定，跳转到视频播放页面
            dslItem.jump(VideoPlayActivity::class.java, Bundle().apply {
                putId(activity.businessId ?: 0)
                putIntTyped(activity.businessType)
                putBean(info)
                putInt("targetVideoId", bean.id ?: 0)
            })
        }
    }
}
