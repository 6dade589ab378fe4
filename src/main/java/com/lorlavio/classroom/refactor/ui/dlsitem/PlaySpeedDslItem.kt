/*
 * Renders one playback speed as a selectable pill and reports that speed through
 * itemActionListener when tapped. The row counts as selected when the speed's string form equals
 * itemTag, which switches the text color and background to the highlighted style. Nothing is bound
 * when data is null.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.extension.color
import com.lorlavio.classroom.ui.dslitem.BaseDslItem

class PlaySpeedDslItem : BaseDslItem<Float>(R.layout.item_play_speed) {
    var itemActionListener: (Float)->Unit = {}
    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        data?.let { speed ->
            itemHolder.tv(R.id.tv_speed_name)?.run {
                // Float values are matched exactly, so any value other than the five listed, such
                // as 3.0f, is labeled "2X".
                text =
                    when (speed) {
                        0.5f -> "0.5X"
                        0.75f -> "0.75X"
                        1.0f -> "1X"
                        1.25f -> "1.25X"
                        1.5f -> "1.5X"
                        else -> "2X"
                    }
                // Float.toString gives forms such as "1.0" or "0.75", so the tag must use that
                // form; a tag of "1" never matches 1.0f.
                if (speed.toString() == itemTag) {
                    setTextColor(itemHolder.context.color(R.color.white))
                    setBackgroundResource(R.drawable.shape_bg_theme_max)
                } else {
                    setTextColor(itemHolder.context.color(R.color.color_d9000000))
                    setBackgroundResource(R.drawable.shape_bg_fff7f7f7_max)
                }
            }
            // The click handler is only set up when data is non-null, and it passes the same speed
            // that was rendered.
            itemHolder.clickItem { itemActionListener(speed) }
        }
    }
}
