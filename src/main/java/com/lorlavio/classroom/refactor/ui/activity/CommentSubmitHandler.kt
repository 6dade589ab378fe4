/*
 * Submits a comment on the current dynamic, then refreshes the items that depend on the comment
 * list.
 */
package com.lorlavio.classroom.refactor.ui.activity

/**
 * 评论提交处理器。
 */
class CommentSubmitHandler(private val activity: DynamicDetailActivity) : (String) -> Unit {
    override fun invoke(value: String) {
        activity.isComment = true
        // With no dynamic loaded, isComment stays set but nothing is saved or refreshed.
        activity.dynamicInfoBean?.let {
            activity.saveComment(it, null, value)
            activity.mBinding.rvComment.dslAdapter.updateItemDepend()
        }
    }
}
