/*
 * Reuses or creates a VideoDetailDslItem for each row and binds it with VideoUnlockedBindAction.
 * That action plays unlocked[safeIndex] only when the row's data equals it and no player exists
 * yet, then installs the unlocked select listener.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.ui.dslitem.VideoDetailDslItem

/**
 * Unlocked-video update action.
 */
class VideoUnlockedUpdateAction(
    private val activity: VideoDetailActivity,
    private val unlocked: List<AudioAlbum>,
    private val safeIndex: Int
) : (DslAdapterItem, Any?, Int) -> DslAdapterItem {
    override fun invoke(dslItem: DslAdapterItem, data: Any?, pos: Int): DslAdapterItem {
        return updateOrCreateItemByClass(
            VideoDetailDslItem::class.java,
            dslItem,
            VideoUnlockedBindAction(data, activity, unlocked, safeIndex)
        )
    }
}
