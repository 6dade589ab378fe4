/*
 * Takes the confirmed text of an answer to an existing ThemeTopicsReply. It shows a success toast
 * and saves the text through DynamicDslItem.saveComment, using the id of the reply being answered
 * as the parent.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.refactor.entity.DynamicInfoBean
import com.lorlavio.classroom.refactor.entity.ThemeTopicsReply
import com.lorlavio.classroom.utils.ToastCustomer

internal class SaveReplyCallback(
    private val dynamicDslItem: DynamicDslItem,
    private val info: DynamicInfoBean,
    private val reply: ThemeTopicsReply,
    private val itemPosition: Int,
    private val itemHolder: DslViewHolder,
    private val adapterItem: DslAdapterItem
) : (String) -> Unit {
    override fun invoke(msg: String) {
        ToastCustomer.show("回复成功")
        dynamicDslItem.saveComment(
            info,
            reply.id ?: 0,
            itemPosition,
            msg,
            itemHolder,
            adapterItem
        )
    }
}
