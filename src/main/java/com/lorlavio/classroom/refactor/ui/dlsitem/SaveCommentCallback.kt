package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.refactor.entity.DynamicInfoBean
import com.lorlavio.classroom.utils.ToastCustomer

internal class SaveCommentCallback(
    private val dynamicDslItem: DynamicDslItem,
    private val info: DynamicInfoBean,
    private val itemPosition: Int,
    private val itemHolder: DslViewHolder,
    private val adapterItem: DslAdapterItem
) : (String) -> Unit {
    override fun invoke(msg: String) {
        // Toast precedes the save, so success is shown regardless of the save outcome.
        ToastCustomer.show("评论成功")
        // Null parent id marks this as a top-level comment, as opposed to a reply.
        dynamicDslItem.saveComment(
            info,
            null,
            itemPosition,
            msg,
            itemHolder,
            adapterItem
        )
    }
}
