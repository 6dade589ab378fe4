/*
 * Maps each data entry to a CommentAudioDslItem for the adapter: updateOrCreateItemByClass reuses
 * or builds an item of that class and applies a CommentAudioItemUpdate, which attaches the audio
 * play listener.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.lorlavio.classroom.refactor.ui.dlsitem.CommentAudioDslItem

class CommentAudioItemFactory(
    private val activity: DynamicDetailActivity
) : (DslAdapterItem, Any?, Int) -> DslAdapterItem {
    override fun invoke(
        it: DslAdapterItem,
        item: Any?,
        itemPosition: Int
    ): DslAdapterItem = updateOrCreateItemByClass(
        CommentAudioDslItem::class.java, it, CommentAudioItemUpdate(item, activity)
    )
}
