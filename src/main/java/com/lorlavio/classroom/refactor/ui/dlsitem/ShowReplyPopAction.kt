/*
 * Opens a PublishReplayPop to answer a specific reply. Its hint is built from the author's name,
 * and its confirm action goes to a SaveReplyCallback that carries that reply. A new popup and a
 * new callback are created on each call, so every confirm saves against the reply that was tapped.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.refactor.entity.DynamicInfoBean
import com.lorlavio.classroom.refactor.entity.ThemeTopicsReply
import com.lorlavio.classroom.refactor.ui.popup.PublishReplayPop

internal class ShowReplyPopAction(
    private val dynamicDslItem: DynamicDslItem,
    private val itemHolder: DslViewHolder,
    private val info: DynamicInfoBean,
    private val itemPosition: Int,
    private val adapterItem: DslAdapterItem
) : (ThemeTopicsReply, DslAdapterItem) -> Unit {
    override fun invoke(reply: ThemeTopicsReply, item: DslAdapterItem) {
        // The positional false takes the place of PublishCommentAction's isShowPublish = true. A
        // null userName gives the hint "回复：" with nothing after it.
        PublishReplayPop(itemHolder.context, false, "回复：${reply.userName ?: ""}").apply {
            confirmActionListener = SaveReplyCallback(
                    dynamicDslItem = dynamicDslItem,
                    info = info,
                    reply = reply,
                    itemPosition = itemPosition,
                    itemHolder = itemHolder,
                    adapterItem = adapterItem
                )
            // The popup moves up with the soft keyboard.
            showT(moveUpToKeyboard = true)
        }
    }
}
