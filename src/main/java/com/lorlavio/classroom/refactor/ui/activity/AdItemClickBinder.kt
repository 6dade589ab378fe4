package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.DslAdapterItem
import com.lorlavio.classroom.refactor.ui.dlsitem.VideoAdvertisementDslItem

/**
 * 广告 Item 点击绑定器。
 *
 * 将点击行为绑定到每个 VideoAdvertisementDslItem。
 */
class AdItemClickBinder(
    private val data: Any?,
    private val activity: VideoCenterActivity
) : (DslAdapterItem) -> Unit {

    override fun invoke(dslItem: DslAdapterItem) {
        // Unchecked cast: any item that is not a VideoAdvertisementDslItem throws
        // ClassCastException here.
        val item = dslItem as VideoAdvertisementDslItem
        item.onClickAction = VideoAdClickHandler(item, activity)
    }
}
