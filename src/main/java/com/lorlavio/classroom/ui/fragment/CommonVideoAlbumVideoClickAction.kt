/*
 * Handles a tap on a video in the album list. It first marks the fragment as having had an item
 * clicked. Locked videos then show the course popup, and the rest open the video detail activity
 * with the business id, type, tapped index and ownership flag.
 */
package com.lorlavio.classroom.ui.fragment

import android.os.Bundle
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.putBoolean
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.core.extension.putIndex
import com.lorlavio.classroom.refactor.core.extension.putIntTyped
import com.lorlavio.classroom.refactor.ui.activity.CommonVideoDetailActivity
import com.lorlavio.classroom.ui.dslitem.CommentVideoAlbumDslItem

/**视频Action
 * */
class CommonVideoAlbumVideoClickAction(
    private val fragment: CommonVideoAlbumFragment,
    private val dslItem: CommentVideoAlbumDslItem
) : (AudioAlbum, Int) -> Unit {

    override fun invoke(audioAlbum: AudioAlbum, index: Int) {
        // This is set before the lock check, so it becomes true even when nothing ends up shown.
        fragment.isClickVideoAlbumItem = true
        // Only an explicit true counts as locked; null or false opens the video.
        if (audioAlbum.isLock == true) {
            // A locked video with no known course type shows no popup.
            fragment.courseType?.let {
                fragment.coursePopup.show()
            }
        } else {
            dslItem.jump(CommonVideoDetailActivity::class.java, Bundle().apply {
                putId(fragment.args.businessId)
                putIntTyped(fragment.args.businessType)
                putIndex(index)
                putBoolean(fragment.isHave)
            })
        }
    }
}
