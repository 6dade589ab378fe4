/*
 * Fills in one paging update for the try-learn list. It sets the page, the page size and the new
 * rows. It also supplies TryLearnUpdateOrCreate, which turns each row into a list item bound to
 * this activity.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.data.UpdateDataConfig
import com.lorlavio.classroom.refactor.entity.PlanSaleDetailBean

class TryLearnUpdateConfig(
    private val requestPage: Int,
    private val requestPageSize: Int,
    private val dataList: List<PlanSaleDetailBean.TriedTask.Children>?,
    private val alwaysEnableLoadMoreIndex: Int,
    private val items: List<DslAdapterItem>?,
    private val activity: SignUpPlanDetailActivity,
) : ((UpdateDataConfig) -> Unit) {
    override fun invoke(updateData: UpdateDataConfig) {
        updateData.updatePage = requestPage
        updateData.pageSize = requestPageSize
        updateData.updateDataList = dataList
        updateData.updateOrCreateItem = TryLearnUpdateOrCreate(activity)
        // A value of -1 leaves alwaysEnableLoadMore as it was. Otherwise it is true only while the
        // index is below the current item count. For example, index 5 gives true with 8 items and
        // false with 5, and null items count as 0.
        if (alwaysEnableLoadMoreIndex != -1) {
            updateData.alwaysEnableLoadMore =
                alwaysEnableLoadMoreIndex < (items?.size ?: 0)
        }
    }
}
