/*
 * Reuses or creates a VideoDetailDslItem for each grid row and binds it with VideoGridBindAction.
 * That action starts the selected row's video when nothing has played yet and installs the grid
 * select listener. The position argument is unused.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.ui.dslitem.VideoDetailDslItem

/**
 * Grid video update action.
 */
class VideoGridUpdateAction(
    private val activity: VideoDetailActivity,
    private val videos: List<AudioAlbum>
) : (DslAdapterItem, Any?, Int) -> DslAdapterItem {
    override fun invoke(dslItem: DslAdapterItem, data: Any?, pos: Int): DslAdapterItem {
        return updateOrCreateItemByClass(
            VideoDetailDslItem::class.java,
            dslItem,
            VideoGridBindAction(data, activity, videos)
        )
    }
}
