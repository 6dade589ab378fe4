/*
 * Runs after a reply is saved: puts it at the head of the dynamic's reply list, re-renders the
 * replies through the activity, and shows a toast.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.refactor.entity.DynamicInfoBean
import com.lorlavio.classroom.refactor.entity.ThemeTopicsReply
import com.lorlavio.classroom.utils.ToastCustomer

internal class ReplySavedAction(
    private val info: DynamicInfoBean,
    private val activity: DynamicDetailActivity
) : (ThemeTopicsReply) -> Unit {
    override fun invoke(reply: ThemeTopicsReply) {
        // Creates the list on the first reply so the insert below has a target; the !! after it
        // relies on this.
        if (info.themeTopicsRepliesList == null) {
            info.themeTopicsRepliesList = ArrayList()
        }
        info.themeTopicsRepliesList?.add(0, reply)
        activity.initSubReply(true, info, info.themeTopicsRepliesList!!)

        // isComment picks which success toast is shown.
        if (activity.isComment) {
            ToastCustomer.show("评论成功")
        } else {
            ToastCustomer.show("回复成功")
        }
    }
}
