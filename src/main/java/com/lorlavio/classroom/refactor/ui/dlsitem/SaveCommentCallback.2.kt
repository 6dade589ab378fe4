package com.lorlavio.classroom.refactor.ui.dlsitem

import androidx.appcompat.widget.LinearLayoutCompat

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.entity.DynamicInfoBean
import com.lorlavio.classroom.refactor.entity.ThemeTopicsReply

/**
 * 保存评论
 */
internal class SaveCommentCallback(
    private val holder: DslViewHolder,
    private val info: DynamicInfoBean,
    private val item: DynamicDslItem,
    private val itemPosition: Int,
    private val adapterItem: DslAdapterItem
) : (ThemeTopicsReply) -> Unit {

    /**
     * Shows the reply area before rebuilding it, since the list is never empty after the insert
     * below.
     */
    override fun invoke(comment: ThemeTopicsReply) {
        holder.v<LinearLayoutCompat>(R.id.ll_reply)?.makeVisible()
        // 新评论插入到回复列表最前面
        if (info.themeTopicsRepliesList == null) {
            info.themeTopicsRepliesList = arrayListOf()
        }
        info.themeTopicsRepliesList?.add(0, comment)
        // Rebuilds the sub-reply views from the updated list, whose first entry is the new
        // comment.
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
