/*
 * Item factory for the video list: it reuses or creates a VideoPlayListDslItem for each entry and
 * runs VideoListItemInit on it.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.lorlavio.classroom.refactor.ui.dlsitem.VideoPlayListDslItem

internal class VideoListItemCreator(
    private val activity: VideoPlayActivity
) : (DslAdapterItem, Any?, Int) -> DslAdapterItem {
    override fun invoke(item: DslAdapterItem, data: Any?, i: Int) = updateOrCreateItemByClass(
        VideoPlayListDslItem::class.java, item,
        VideoListItemInit(data, activity)
    )
}
