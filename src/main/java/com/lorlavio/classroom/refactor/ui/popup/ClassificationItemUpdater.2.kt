package com.lorlavio.classroom.refactor.ui.popup

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.lorlavio.classroom.refactor.entity.ClassificationListInfoBean
import com.lorlavio.classroom.refactor.ui.dlsitem.ClassificationRightDslItem

class ClassificationItemUpdater(
  private val classificationList: List<ClassificationListInfoBean>?,
  private val pop: VideoSortPop
) : Function3<DslAdapterItem?, Any?, Int, DslAdapterItem?> {

  override fun invoke(item: DslAdapterItem?, data: Any?, index: Int): DslAdapterItem? {
      // Reuses the item when it is a ClassificationRightDslItem, otherwise creates one; every item
      // receives the same classification list and pop.
      return updateOrCreateItemByClass(ClassificationRightDslItem::class.java, item) {
          ClassificationItemInit(data, classificationList, pop).invoke(this)
      }
  }
}
