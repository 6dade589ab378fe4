/*
 * Gives a study row its two click handlers, the album jump and the general jump, each bound to the
 * row and the activity.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.DslAdapterItem
import com.lorlavio.classroom.refactor.ui.dlsitem.VideoStudyCenterDslItem

internal class VideoStudyItemUpdater(
    private val data: Any?,
    private val activity: VideoCenterActivity
) : (DslAdapterItem) -> Unit {
    override fun invoke(item: DslAdapterItem) {
        (item as VideoStudyCenterDslItem).apply {
            jumpAlbumAction = VideoStudyJumpAlbumAction(this, activity)
            onJumpOnClickAction = VideoStudyJumpOnClickAction(activity, this)
        }
    }
}
