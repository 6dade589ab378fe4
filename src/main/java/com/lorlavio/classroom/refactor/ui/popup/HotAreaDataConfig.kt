/*
 * Fills a DslAdapter UpdateDataConfig for the hot area with the page, the page size and the data
 * list. It uses HotAreaItemUpdater to produce each row.
 */
package com.lorlavio.classroom.refactor.ui.popup

import com.angcyo.dsladapter.data.UpdateDataConfig

class HotAreaDataConfig(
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
      updateData.updateOrCreateItem = HotAreaItemUpdater(pop)
      // A value of -1 keeps the existing alwaysEnableLoadMore setting. For example, index 2 with 4
      // items turns it on, 4 with 4 turns it off, and null items give size 0.
      if (alwaysEnableLoadMoreIndex != -1) {
          updateData.alwaysEnableLoadMore = alwaysEnableLoadMoreIndex < (items?.size ?: 0)
      }
  }
}
