package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.ui.dslitem.VideoDetailDslItem

/**
 * Video list update action.
 */
class VideoListUpdateAction(
    private val activity: VideoDetailActivity,
    private val videos: List<AudioAlbum>
) : (DslAdapterItem, Any?, Int) -> DslAdapterItem {
    /**
     * The data and position are not used to choose the item; binding the selected row plays its
     * video while nothing has played yet.
     */
    override fun invoke(dslItem: DslAdapterItem, data: Any?, pos: Int): DslAdapterItem {
        // Reuses dslItem when it already is a VideoDetailDslItem, else creates one, then runs the
        // bind action on it.
        return updateOrCreateItemByClass(
            VideoDetailDslItem::class.java,
            dslItem,
            VideoListBindAction(data, activity, videos)
        )
    }
}
