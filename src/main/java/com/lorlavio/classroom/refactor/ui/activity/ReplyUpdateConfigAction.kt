/*
 * Fills a DslAdapter UpdateDataConfig with the requested page, the page size and the reply data,
 * and sets ReplyItemUpdater to build or reuse each item.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.data.UpdateDataConfig

/**
 * 回复列表更新配置设置操作。
 */
class ReplyUpdateConfigAction(
    private val requestPage: Int,
    private val requestPageSize: Int,
    private val dataList: List<*>,
    private val activity: DynamicDetailActivity
) : (UpdateDataConfig) -> Unit {
    override fun invoke(item: UpdateDataConfig) {
        item.updatePage = requestPage
        item.pageSize = requestPageSize
        item.updateDataList = dataList
        item.updateOrCreateItem = ReplyItemUpdater(activity)
    }
}
