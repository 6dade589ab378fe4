/*
 * Builds a paging update block for the footprint list: page, size and new data. Each entry reuses
 * or creates a FootPrintMinDslItem, and load-more can be forced.
 */
package com.lorlavio.classroom.ui.fragment

import com.angcyo.dsladapter.data.UpdateDataConfig
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.lorlavio.classroom.refactor.ui.dlsitem.FootPrintMinDslItem

/**
 * 足迹列表的分页数据更新配置
 */
fun footPrintUpdateDataConfig(
    page: Int,
    pageSize: Int,
    itemList: List<Any?>?,
    alwaysEnableLoadMoreIndex: Int,
    items: List<*>?,
    list: List<*>?
): (UpdateDataConfig) -> Unit = {
    it.updatePage = page
    it.pageSize = pageSize
    it.updateDataList = itemList
    it.updateOrCreateItem = { old, itemData, itemIndex ->
        updateOrCreateItemByClass(FootPrintMinDslItem::class.java, old) {
            // Every item gets the same tag, list's size as text.
            itemTag = (list?.size ?: 0).toString()
        }
    }
    if (alwaysEnableLoadMoreIndex != -1) {
        // With index 3 and 5 items, load-more stays enabled; -1 skips this.
        it.alwaysEnableLoadMore = alwaysEnableLoadMoreIndex < (items?.size ?: 0)
    }
}
