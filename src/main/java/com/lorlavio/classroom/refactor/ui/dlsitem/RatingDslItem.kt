/*
 * Binds one star of a rating row, picking the yellow or gray drawable from the model's isSelect
 * flag. The item handles no clicks, so the caller must change isSelect and rebind.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.entity.RatingInfoBean

class RatingDslItem : BaseDslItem<RatingInfoBean>(R.layout.item_rating) {

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        // Both branches set an image, so a recycled view never keeps the star from an earlier
        // bind. With null data, the previous image stays.
        data?.let { model ->
            if (model.isSelect) {
                // 显示黄星
                itemHolder.img(R.id.img_star)?.setImageResource(R.drawable.ic_yellow_star)
            } else {
                // 显示灰星
                itemHolder.img(R.id.img_star)?.setImageResource(R.drawable.ic_gray_star)
            }
        }
    }
}
