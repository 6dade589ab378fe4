/*
 * Row factory for the filter area that yields a VideoSortDslItem for each data entry and hands it
 * to FilterAreaItemInit.
 */
package com.lorlavio.classroom.refactor.ui.popup

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.lorlavio.classroom.refactor.ui.dlsitem.VideoSortDslItem

class FilterAreaItemUpdater(
  private val pop: VideoSortPop
) : Function3<DslAdapterItem?, Any?, Int, DslAdapterItem?> {

  override fun invoke(item: DslAdapterItem?, data: Any?, index: Int): DslAdapterItem? {
      // Reuses item when it is already a VideoSortDslItem, or else creates one. The block runs
      // with that item as its receiver, so this is the row.
      return updateOrCreateItemByClass(VideoSortDslItem::class.java, item) {
          val init = FilterAreaItemInit(data, pop)
          init(this)
      }
  }
}
