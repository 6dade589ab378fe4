/*
 * Fills a DSL adapter UpdateDataConfig for one page of material data, with MaterialItemUpdater as
 * the item factory.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.data.UpdateDataConfig

class MaterialUpdateConfig(
    private val requestPage: Int,
    private val requestPageSize: Int,
    private val dataList: List<Any?>?,
    private val alwaysEnableLoadMoreIndex: Int,
    private val items: List<*>?
) : (UpdateDataConfig) -> Unit {
    override fun invoke(config: UpdateDataConfig) {
        config.updatePage = requestPage
        config.pageSize = requestPageSize
        config.updateDataList = dataList
        config.updateOrCreateItem = MaterialItemUpdater()
        // The value -1 leaves the flag unchanged. Otherwise the flag is true only when the index
        // is below the item count, with null items counted as 0; for example, index 5 with 6 items
        // gives true.
        if (alwaysEnableLoadMoreIndex != -1) {
            config.alwaysEnableLoadMore =
                alwaysEnableLoadMoreIndex < (items?.size ?: 0)
        }
    }
}
