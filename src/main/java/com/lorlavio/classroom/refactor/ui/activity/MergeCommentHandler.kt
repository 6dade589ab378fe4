/*
 * Submits a reply to an existing comment, passing that comment's id as the parent, then refreshes
 * the list item the reply was made from.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.DslAdapterItem
import com.lorlavio.classroom.refactor.entity.ThemeTopicsReply

/**
 * 二级评论提交处理器。
 */
class MergeCommentHandler(
    private val activity: DynamicDetailActivity,
    private val item: DslAdapterItem,
    private val themeTopicsReply: ThemeTopicsReply
) : (String) -> Unit {
    override fun invoke(value: String) {
        activity.dynamicInfoBean?.let {
            // A null reply id is sent as 0.
            activity.saveComment(it, themeTopicsReply.id ?: 0, value)
        }
        // Runs even when no dynamic is loaded and nothing was saved.
        item.updateItemDepend()
    }
}
