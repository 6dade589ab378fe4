/*
 * Update callback run on each comment audio item; it points the item's play listener at a
 * PlayAudioAction bound to the detail activity.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.DslAdapterItem
import com.lorlavio.classroom.refactor.ui.dlsitem.CommentAudioDslItem

@Suppress("UNUSED_PARAMETER")
class CommentAudioItemUpdate(
    private val data: Any?,
    private val activity: DynamicDetailActivity
) : (DslAdapterItem) -> Unit {
    override fun invoke(it: DslAdapterItem) {
        // The cast throws ClassCastException if an item of another class is passed in.
        it as CommentAudioDslItem
        it.playAudioListener = PlayAudioAction(activity)
    }
}
