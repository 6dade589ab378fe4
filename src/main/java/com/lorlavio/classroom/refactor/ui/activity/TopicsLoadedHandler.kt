/*
 * Appends a loaded page of theme comments to the current dynamic's reply list and asks the
 * activity to build sub-reply items for that page only.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.isListEmpty
import com.lorlavio.classroom.refactor.core.network.PageDataResponse
import com.lorlavio.classroom.refactor.entity.ThemeTopicsReply

/**
 * 主题评论加载结果处理器。
 */
class TopicsLoadedHandler(private val activity: DynamicDetailActivity) :
    (PageDataResponse<List<ThemeTopicsReply>?>) -> Unit {
    override fun invoke(response: PageDataResponse<List<ThemeTopicsReply>?>) {
        if (!isListEmpty(response.data)) {
            // Repeats the null check so the list can be used as non-null below.
            val list = response.data ?: return
            // With no dynamic loaded, the page is dropped.
            val dynamicInfoBean = activity.dynamicInfoBean ?: return
            // If the stored reply list is null, the page is not kept but is still rendered.
            dynamicInfoBean.themeTopicsRepliesList?.addAll(list)
            activity.initSubReply(false, dynamicInfoBean, list)
        }
    }
}
