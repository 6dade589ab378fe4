/*
 * Gives a VIP row its album jump action, bound to the row and the activity.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.DslAdapterItem
import com.lorlavio.classroom.refactor.ui.dlsitem.VideoVipDslItem

internal class VideoVipItemUpdater(
    private val data: Any?,
    private val activity: VideoCenterActivity
) : (DslAdapterItem) -> Unit {
    override fun invoke(it: DslAdapterItem) {
        // The cast is unchecked and throws for any item not of this class.
        val item = it as VideoVipDslItem
        item.jumpAlbumAction = VideoVipJumpAction(item, activity)
    }
}
