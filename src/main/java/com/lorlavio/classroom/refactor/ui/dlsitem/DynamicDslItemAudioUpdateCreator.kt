/*
 * Per-row factory for the audio comment list. It asks updateOrCreateItemByClass for a
 * CommentAudioDslItem based on oldItem, then applies DynamicDslItemAudioItemUpdate.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.data.updateOrCreateItemByClass

class DynamicDslItemAudioUpdateCreator(
    private val dslItem: DynamicDslItem,
    private val itemPosition: Int
) : (DslAdapterItem, Any?, Int) -> DslAdapterItem {

    override fun invoke(oldItem: DslAdapterItem, data: Any?, index: Int): DslAdapterItem {
        // The row index is not passed on, so every row shares the parent's itemPosition.
        return updateOrCreateItemByClass(
            CommentAudioDslItem::class.java,
            oldItem,
            DynamicDslItemAudioItemUpdate(data, dslItem, itemPosition)
        )
    }
}
