/*
 * Fills an adapter update config for one page of tried tasks: the page number, page size, data
 * list, and the factory that builds each row. Unless the index is -1, load-more is forced on or
 * off by comparing the index with the item count.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.data.UpdateDataConfig
import com.lorlavio.classroom.refactor.entity.PlanSaleDetailBean

class TriedTaskUpdateConfig(
    private var requestPage: Int,
    private var requestPageSize: Int,
    private val dataList: MutableList<PlanSaleDetailBean.TriedTask>,
    private val alwaysEnableLoadMoreIndex: Int,
    private val items: MutableList<PlanSaleDetailBean.TriedTask.Children>?,
    private val activity: SignUpPlanDetailActivity
) :
    (UpdateDataConfig) -> Unit {
    override fun invoke(updateData: UpdateDataConfig) {
        with(updateData) {
            updatePage = requestPage
            pageSize = requestPageSize
            updateDataList = dataList
            updateOrCreateItem = TriedTaskItemFactory(activity)

            // An index of -1 leaves the load-more setting untouched
            if (alwaysEnableLoadMoreIndex != -1) {
                // With index 3, five items turn load-more on, while three items or a null list
                // turn it off.
                alwaysEnableLoadMore = alwaysEnableLoadMoreIndex < (items?.size ?: 0)
            }
        }
    }
}
