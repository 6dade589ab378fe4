/*
 * Gives each created or reused list row a new PlayPositionClickAction that points at the activity.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.DslAdapterItem
import com.lorlavio.classroom.refactor.ui.dlsitem.AudioDetailDslItem

internal class AudioDetailItemUpdater(
    private val data: Any?,
    val activity: AudioAlbumDetailActivity
) : (DslAdapterItem) -> Unit {
    /**
     * The cast expects callers to pass only AudioDetailDslItem rows.
     */
    override fun invoke(item: DslAdapterItem) {
        (item as AudioDetailDslItem).clickActionListener = PlayPositionClickAction(activity)
    }
}
