/*
 * Wires a recycled or new audio comment row so its play taps reach the owning DynamicDslItem.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.DslAdapterItem

class DynamicDslItemAudioItemUpdate(
    private val data: Any?,
    private val dslItem: DynamicDslItem,
    private val itemPosition: Int,
) : (DslAdapterItem) -> Unit {

    override fun invoke(item: DslAdapterItem) {
        (item as CommentAudioDslItem).apply {
            // The cast above fails with ClassCastException if any other item type arrives here.
            playAudioListener = DynamicDslItemPlayCallback(dslItem, itemPosition)
        }
    }
}
