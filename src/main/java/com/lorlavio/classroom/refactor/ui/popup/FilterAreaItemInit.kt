/*
 * Casts each filter-area item to VideoSortDslItem and sets a VipSelectAction bound to the popup as
 * its selection listener.
 */
package com.lorlavio.classroom.refactor.ui.popup

import com.angcyo.dsladapter.DslAdapterItem
import com.lorlavio.classroom.refactor.ui.dlsitem.VideoSortDslItem

class FilterAreaItemInit(
  private val data: Any?,
  private val pop: VideoSortPop
) : Function1<DslAdapterItem, Unit> {

  override fun invoke(item: DslAdapterItem) {
    // Throws ClassCastException for any other item class.
    item as VideoSortDslItem
    item.onSelectedListener = VipSelectAction(pop)
  }
}
