/*
 * Opens the video player for one entry. The extras carry the entry's business id and type, the
 * fragment's video-type materials as a playlist, the list as the source, the buy type and the id
 * of the video to start at.
 */
package com.lorlavio.classroom.ui.fragment

import android.os.Bundle
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.putBean
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.core.extension.putIntTyped
import com.lorlavio.classroom.refactor.core.extension.putString
import com.lorlavio.classroom.refactor.ui.activity.VideoPlayActivity
import com.lorlavio.classroom.ui.dslitem.BookResourceVideoDslItem

internal class OpenVideoPlayer(
    private val item: BookResourceVideoDslItem,
    private val info: AudioAlbum,
    private val fragment: BookResourceListFragmentTemp
) : () -> Unit {
    override fun invoke() {
        val bundle = Bundle().apply {
            // 业务ID与业务类型
            putId(info.businessId ?: 0)
            // A null business type is sent as 0, like the id above. The playlist is rebuilt from
            // the fragment's full list on each tap, keeping only materials of type 4, and the
            // tapped entry's id (0 if null) picks the starting video.
            putIntTyped(info.businessType ?: 0)
            // 仅筛选视频类型的素材
            putBean(
                fragment.toAudioAlbumInfo(fragment.datas.filter { it.appMaterialType == 4 })
            )
            // 视频来源入口 (从教辅资料列表跳转过去)
            putString(VideoPlayActivity.VideoSource.BOOK_LIST.value)
            // 视频购买类型
            putInt("videoBuyType", fragment.resolveVideoBuyType())
            // 指定视频的跳转位置
            putInt("targetVideoId", info.id ?: 0)
        }
        item.jump(VideoPlayActivity::class.java, bundle)
    }
}
