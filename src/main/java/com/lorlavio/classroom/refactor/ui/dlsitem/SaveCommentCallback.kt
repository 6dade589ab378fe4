/*
 * Covers two steps of posting a comment. SaveCommentCallback takes the text confirmed in the
 * popup, shows a success toast and asks DynamicDslItem.saveComment to store it with no parent
 * reply. SaveCommentInsertCallback takes a saved ThemeTopicsReply, puts it at the head of the
 * dynamic's reply list and redraws the replies through initSubReply.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.refactor.entity.DynamicInfoBean
import androidx.appcompat.widget.LinearLayoutCompat
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.entity.ThemeTopicsReply
import com.lorlavio.classroom.utils.ToastCustomer

internal class SaveCommentCallback(
    private val dynamicDslItem: DynamicDslItem,
    private val info: DynamicInfoBean,
    private val itemPosition: Int,
    private val itemHolder: DslViewHolder,
    private val adapterItem: DslAdapterItem
) : (String) -> Unit {
    override fun invoke(msg: String) {
        ToastCustomer.show("评论成功")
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

/**
 * 保存评论
 */
internal class SaveCommentInsertCallback(
    private val holder: DslViewHolder,
    private val info: DynamicInfoBean,
    private val item: DynamicDslItem,
    private val itemPosition: Int,
    private val adapterItem: DslAdapterItem
) : (ThemeTopicsReply) -> Unit {

    override fun invoke(comment: ThemeTopicsReply) {
        // The ?. call skips this step if the holder has no ll_reply view.
        holder.v<LinearLayoutCompat>(R.id.ll_reply)?.makeVisible()
        // 新评论插入到回复列表最前面
        if (info.themeTopicsRepliesList == null) {
            info.themeTopicsRepliesList = arrayListOf()
        }
        // Inserting at index 0 shifts existing replies down. With two replies, the new one becomes
        // index 0 and the old ones become 1 and 2.
        info.themeTopicsRepliesList?.add(0, comment)
        item.initSubReply(
            true,
            info,
            holder,
            itemPosition,
            info.themeTopicsRepliesList!!,
            adapterItem
        )
    }
}
