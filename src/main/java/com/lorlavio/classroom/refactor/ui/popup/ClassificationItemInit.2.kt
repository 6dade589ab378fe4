package com.lorlavio.classroom.refactor.ui.popup

import com.angcyo.dsladapter.DslAdapterItem
import com.lorlavio.classroom.refactor.entity.ClassificationListInfoBean
import com.lorlavio.classroom.refactor.ui.dlsitem.ClassificationRightDslItem

class ClassificationItemInit(
  private val data: Any?,
  private val classificationList: List<ClassificationListInfoBean>?,
  private val pop: VideoSortPop
) : Function1<DslAdapterItem, Unit> {

  override fun invoke(item: DslAdapterItem) {
      // Throws ClassCastException for other item types; the click listener shares the full
      // classification list to recompute the select-all state.
      item as ClassificationRightDslItem
      item.clickActionListener = ClassificationClickListener(classificationList, pop)
  }
}
