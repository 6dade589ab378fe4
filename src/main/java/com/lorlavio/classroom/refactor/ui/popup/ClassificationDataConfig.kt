/*
 * Fills one dsl adapter update of a category list with its page, page size and data, and chooses
 * the updater that builds each row. The secondary constructor that is called sets right. The
 * left-hand list gets a plain ClassificationItemUpdater, and the right-hand list gets one that
 * also carries the classification list.
 */
package com.lorlavio.classroom.refactor.ui.popup

import com.angcyo.dsladapter.data.UpdateDataConfig
import com.lorlavio.classroom.refactor.entity.ClassificationListInfoBean

/**
 * Bundles paging values and the category list for a dsl adapter update of the left-hand list, or,
 * given the classification list, of the right-hand list.
 */
internal class ClassificationDataConfig private constructor(
    val requestPage: Int,
    val requestPageSize: Int,
    val dataList: List<*>,
    val alwaysEnableLoadMoreIndex: Int,
    val items: List<*>?,
    val classificationList: List<ClassificationListInfoBean>?,
    val owner: VideoSortPop,
    val right: Boolean
) : (UpdateDataConfig) -> Unit {
    /**
     * Left-hand form: dataList must hold ClassificationListInfoBean items, and classificationList
     * stays null.
     */
    constructor(
        requestPage: Int,
        requestPageSize: Int,
        dataList: List<ClassificationListInfoBean>,
        alwaysEnableLoadMoreIndex: Int,
        items: List<*>?,
        owner: VideoSortPop
    ) : this(requestPage, requestPageSize, dataList, alwaysEnableLoadMoreIndex, items, null, owner, false)

    /**
     * Right-hand form, told apart by the extra classificationList argument; here dataList may hold
     * any type.
     */
    constructor(
        requestPage: Int,
        requestPageSize: Int,
        dataList: List<*>,
        alwaysEnableLoadMoreIndex: Int,
        items: List<*>?,
        classificationList: List<ClassificationListInfoBean>?,
        pop: VideoSortPop
    ) : this(requestPage, requestPageSize, dataList, alwaysEnableLoadMoreIndex, items, classificationList, pop, true)

    override fun invoke(updateData: UpdateDataConfig) {
        updateData.updatePage = requestPage
        updateData.pageSize = requestPageSize
        updateData.updateDataList = dataList
        updateData.updateOrCreateItem =
            if (right) ClassificationItemUpdater(classificationList, owner) else ClassificationItemUpdater(owner)
        // An index of -1 leaves alwaysEnableLoadMore unchanged. Otherwise, index 3 with 5 items
        // gives true, and null items count as size 0, which gives false.
        if (alwaysEnableLoadMoreIndex != -1) updateData.alwaysEnableLoadMore = alwaysEnableLoadMoreIndex < (items?.size ?: 0)
    }
}
