/*
 * Row factory for the hot area that reuses or creates a VideoSortDslItem for each entry and
 * configures it through HotAreaItemInit.
 */
package com.lorlavio.classroom.refactor.ui.popup

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.lorlavio.classroom.refactor.ui.dlsitem.VideoSortDslItem

class HotAreaItemUpdater(
  private val pop: VideoSortPop
) : Function3<DslAdapterItem?, Any?, Int, DslAdapterItem?> {

  override fun invoke(item: DslAdapterItem?, data: Any?, index: Int): DslAdapterItem? {
      // The item is reused only when its class is VideoSortDslItem, and otherwise a new one is
      // made before the init runs on it.
      return updateOrCreateItemByClass(VideoSortDslItem::class.java, item) {
          HotAreaItemInit(data, pop).invoke(this)
      }
  }
}
