package com.lorlavio.classroom.refactor.ui.popup

import com.angcyo.dsladapter.data.UpdateDataConfig
import com.lorlavio.classroom.refactor.entity.ClassificationListInfoBean

class ClassificationDataConfig(
  private val requestPage: Int,
  private val requestPageSize: Int,
  private val dataList: List<*>,
  private val alwaysEnableLoadMoreIndex: Int,
  private val items: List<*>?,
  private val classificationList: List<ClassificationListInfoBean>?,
  private val pop: VideoSortPop
) : Function1<UpdateDataConfig, Unit> {

  override fun invoke(updateData: UpdateDataConfig) {
      updateData.updatePage = requestPage
      updateData.pageSize = requestPageSize
      updateData.updateDataList = dataList
      updateData.updateOrCreateItem = ClassificationItemUpdater(classificationList, pop)
      // -1 leaves alwaysEnableLoadMore unchanged; otherwise it holds only while the index is below
      // the item count, and a null list counts as zero.
      if (alwaysEnableLoadMoreIndex != -1) {
          updateData.alwaysEnableLoadMore = alwaysEnableLoadMoreIndex < (items?.size ?: 0)
      }
  }
}
