/*
 * Casts each hot-area item to VideoSortDslItem and attaches a HotAreaSelectListener bound to the
 * popup as its selection callback.
 */
package com.lorlavio.classroom.refactor.ui.popup

import com.angcyo.dsladapter.DslAdapterItem
import com.lorlavio.classroom.refactor.ui.dlsitem.VideoSortDslItem

class HotAreaItemInit(
  private val data: Any?,
  private val pop: VideoSortPop
) : Function1<DslAdapterItem, Unit> {

  override fun invoke(item: DslAdapterItem) {
      // Throws ClassCastException if the item is some other class.
      item as VideoSortDslItem
      item.onSelectedListener = HotAreaSelectListener(pop)
  }
}
