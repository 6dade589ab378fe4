/*
 * Fills a DslAdapter UpdateDataConfig for the filter area with the page, the page size and the
 * data list. It plugs in FilterAreaItemUpdater to build each row.
 */
package com.lorlavio.classroom.refactor.ui.popup

import com.angcyo.dsladapter.data.UpdateDataConfig

class FilterAreaDataConfig(
  private val requestPage: Int,
  private val requestPageSize: Int,
  private val dataList: List<*>,
  private val alwaysEnableLoadMoreIndex: Int,
  private val items: List<*>?,
  private val pop: VideoSortPop
) : Function1<UpdateDataConfig, Unit> {

  override fun invoke(updateData: UpdateDataConfig) {
      updateData.updatePage = requestPage
      updateData.pageSize = requestPageSize
      updateData.updateDataList = dataList
      updateData.updateOrCreateItem = FilterAreaItemUpdater(pop)
      // A value of -1 leaves alwaysEnableLoadMore unchanged. For example, index 3 with 5 items
      // enables it, 5 with 5 does not, and null items count as 0.
      if (alwaysEnableLoadMoreIndex != -1) {
          updateData.alwaysEnableLoadMore = alwaysEnableLoadMoreIndex < (items?.size ?: 0)
      }
  }
}
