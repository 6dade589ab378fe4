/*
 * Binds one sort-condition chip, showing conditionName and switching its background, text colour
 * and font weight by isSelect. A tap only reports the data to onSelectedListener; this item never
 * changes isSelect itself. The chip's look therefore changes only after the data is updated
 * elsewhere and the row is bound again.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import android.graphics.Typeface
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.entity.ConditionInfoBean

class VideoSortDslItem : BaseDslItem<ConditionInfoBean>(R.layout.item_video_sort) {

    var onSelectedListener: (ConditionInfoBean) -> Unit = {}

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)

        val data = data ?: return

        itemHolder.tv(R.id.tv_condition)?.let {
            it.text = data.conditionName
        }

        // Both branches set all three properties, so a recycled chip does not keep the other
        // state's look.
        if (data.isSelect) {
            itemHolder.tv(R.id.tv_condition)?.apply {
                setBackgroundResource(R.drawable.shape_ff8912_stroke_max)
                setTextColor(itemHolder.context.getColor(R.color.color_ffff8912))
                setTypeface(null, Typeface.BOLD)
            }
        } else {
            itemHolder.tv(R.id.tv_condition)?.apply {
                setBackgroundResource(R.drawable.bg_f7f7f7_r_max)
                setTextColor(itemHolder.context.getColor(R.color.color_d9000000))
                setTypeface(null, Typeface.NORMAL)
            }
        }

        // Uses plain clickItem, unlike the clickItemDebounce calls in the other rows.
        itemHolder.clickItem { onSelectedListener(data) }
    }
}
