/*
 * Fills an UpdateDataConfig for one page of picture comments: page number, page size, that page's
 * data, and a CommentPicItemFactory that builds each item with the dynamic's info.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.data.UpdateDataConfig
import com.lorlavio.classroom.refactor.entity.DynamicInfoBean

class CommentPicDataUpdate(
    private val requestPage: Int,
    private val requestPageSize: Int,
    private val dataList: List<*>?,
    private val alwaysEnableLoadMoreIndex: Int,
    private val items: List<*>?,
    private val infoBean: DynamicInfoBean,
    private val activity: DynamicDetailActivity
) : (UpdateDataConfig) -> Unit {
    override fun invoke(it: UpdateDataConfig) {
        it.updatePage = requestPage
        it.pageSize = requestPageSize
        it.updateDataList = dataList
        it.updateOrCreateItem = CommentPicItemFactory(infoBean, activity)
        // With -1 the load-more flag is left as it is; otherwise it is true only when the index is
        // below the items count, e.g. index 5 with 10 items gives true, and with null items gives
        // false.
        if (alwaysEnableLoadMoreIndex != -1) {
            //永远开启加载更多的逻辑
            it.alwaysEnableLoadMore = alwaysEnableLoadMoreIndex < (items?.size ?: 0)
        }
    }
}
