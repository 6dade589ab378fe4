/*
 * Renders one classification filter chip. The bean's name, passed through ellipsizeTo(5), goes
 * into tv_condition, and isSelect picks between a highlighted style (stroked background, accent
 * text colour, bold) and a plain one (filled background, dark text, normal weight). Taps are
 * forwarded to onSelectedListener.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import android.graphics.Typeface
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.core.extension.ellipsizeTo
import com.lorlavio.classroom.refactor.entity.ClassificationListInfoBean

/**
 * 视频分类筛选
 */
class VideoClassificationDslItem :
    BaseDslItem<ClassificationListInfoBean>(R.layout.item_video_sort) {

    /**
     * Gets both the bean and this adapter item, so a handler can act on the exact item that was
     * tapped; it is a no-op by default.
     */
    var onSelectedListener: (ClassificationListInfoBean, DslAdapterItem) -> Unit = { _, _ -> }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        data?.let {
            itemHolder.tv(R.id.tv_condition)?.run {
                text = it.name?.ellipsizeTo(5)
            }

            // Both branches set the background, text colour and typeface, because a recycled view
            // keeps whatever style its previous item had.
            if (it.isSelect) {
                itemHolder.tv(R.id.tv_condition)?.run {
                    setBackgroundResource(R.drawable.shape_ff8912_stroke_max)
                    setTextColor(itemHolder.context.getColor(R.color.color_ffff8912))
                    setTypeface(null, Typeface.BOLD)
                }
            } else {
                itemHolder.tv(R.id.tv_condition)?.run {
                    setBackgroundResource(R.drawable.bg_f7f7f7_r_max)
                    setTextColor(itemHolder.context.getColor(R.color.color_d9000000))
                    setTypeface(null, Typeface.NORMAL)
                }
            }
            itemHolder.clickItem { _ ->
                onSelectedListener(it, adapterItem)
            }
        }
    }
}
