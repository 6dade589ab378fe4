/*
 * Binds one stop-count list item. It shows the item's count and highlights the item when that
 * count matches the cached stop count and the list is in selected mode. It also attaches a
 * StopNumClickListener that carries the count.
 */
package com.lorlavio.classroom.refactor.ui.popup

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.extension.color

internal class StopNumItemBinder(
    private val appendItem: DslAdapterItem,
    private val pop: EdificationSettingBottomPop,
    private val isSelected: Boolean
) : ((DslViewHolder, Int, DslAdapterItem, List<Any>) -> Unit) {
    override fun invoke(
        holder: DslViewHolder,
        position: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        // itemData must be a non-null Int; the !! and the cast throw otherwise.
        appendItem.itemData!!.also {
            it as Int
            holder.tv(R.id.tv_stop_num)?.text =
                "播完${if (it == 1 || it == 0) "本" else it}首"
            // A missing cache compares against 1, so only the count-1 item can be highlighted
            // then; nothing is highlighted when isSelected is false.
            if (it == (pop.settingCache?.stopNum ?: 1) && isSelected) {
                holder.tv(R.id.tv_stop_num)?.setTextColor(pop.context.color(R.color.white))
                holder.tv(R.id.tv_stop_num)?.setBackgroundResource(R.drawable.shape_bg_theme_max)
            } else {
                holder.tv(R.id.tv_stop_num)?.setTextColor(pop.context.color(R.color.color_d9000000))
                holder.tv(R.id.tv_stop_num)?.setBackgroundResource(R.drawable.shape_fff7f7f7_max)
            }
            // The click listener is rebuilt on each bind with this item's count.
            holder.clickItem(StopNumClickListener(pop, it))
        }
    }
}
