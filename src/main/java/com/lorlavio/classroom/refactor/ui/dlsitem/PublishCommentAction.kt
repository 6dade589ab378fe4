/*
 * Opens a new PublishReplayPop where the user writes a top-level comment on a dynamic. Its confirm
 * action goes to a SaveCommentCallback that holds the captured row state. The listener is set
 * inside apply before showT, so it is in place as soon as the popup can be confirmed.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.refactor.entity.DynamicInfoBean
import com.lorlavio.classroom.refactor.ui.popup.PublishReplayPop

internal class PublishCommentAction(
    private val itemHolder: DslViewHolder,
    private val dynamicDslItem: DynamicDslItem,
    private val info: DynamicInfoBean,
    private val itemPosition: Int,
    private val adapterItem: DslAdapterItem
) : () -> Unit {
    override fun invoke() {
        PublishReplayPop(
            itemHolder.context,
            isShowPublish = true,
            replyHitText = ""
        ).apply {
            // The confirmed text goes to SaveCommentCallback, which stores it as a top-level
            // comment with no parent reply id.
            confirmActionListener = SaveCommentCallback(
                    dynamicDslItem,
                    info,
                    itemPosition,
                    itemHolder,
                    adapterItem
                )
            // The popup moves up with the soft keyboard.
            showT(
                moveUpToKeyboard = true
            )
        }
    }

}
