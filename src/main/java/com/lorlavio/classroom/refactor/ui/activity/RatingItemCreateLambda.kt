/*
 * Builds each rating list item by passing the class, the existing item and an update step carrying
 * the row's data; the index goes unused.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.lorlavio.classroom.refactor.ui.dlsitem.VideoCenterRatingDslItem

class RatingItemCreateLambda : (DslAdapterItem?, Any?, Int) -> DslAdapterItem? {
    override fun invoke(item: DslAdapterItem?, data: Any?, index: Int): DslAdapterItem? {
        return updateOrCreateItemByClass(VideoCenterRatingDslItem::class.java, item, RatingItemUpdateLambda(data))
    }
}
