/*
 * Draws one word in two text views, pinyin in the upper one and the character in the lower one,
 * both coloured by the word's read state. A bind with the "UPDATE_PROGRESS" payload only recolours
 * the two views. A full bind also sets the text and the pinyin visibility, and adds a margin for
 * Chinese lines.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.core.extension.color
import com.lorlavio.classroom.refactor.core.extension.setMargin
import com.lorlavio.classroom.refactor.core.extension.unGone
import com.lorlavio.classroom.refactor.entity.ReadStatus
import com.lorlavio.classroom.refactor.entity.WordItem

class SubtitlesWordDslItem : BaseDslItem<WordItem>(R.layout.item_subtitles_word) {
    //单词
    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        data?.let {
            if (payloads.contains("UPDATE_PROGRESS")) {
                itemHolder.tv(R.id.tv_part_up)?.setTextColor(itemHolder.context.color(getColor(it.readState)))
                itemHolder.tv(R.id.tv_part_below)?.setTextColor(itemHolder.context.color(getColor(it.readState)))
            } else {
                itemHolder.tv(R.id.tv_part_up)?.let {
                    it.text = data?.pinyin
                    // The flag passed here is true only when pinyin is non-null and non-empty.
                    it.unGone(data?.pinyin != null && data?.pinyin!!.isNotEmpty())
                    it.setTextColor(itemHolder.context.color(getColor(data?.readState)))
                }
                itemHolder.tv(R.id.tv_part_below)?.let {
                    it.text = data?.character
                    it.setTextColor(itemHolder.context.color(getColor(data?.readState)))

                    // itemTag is set by SubtitlesLineDslItem to the line's language. Only a "cn"
                    // line gets the dp_4 margins on the character view.
                    if (itemTag == "cn") {
                        val dp4 =
                            itemHolder.context.resources.getDimensionPixelSize(R.dimen.dp_4)
                        it.setMargin(dp4, dp4, 0, 0)
                    }
                }
            }
        }
    }

    /**
     * Returns a colour resource id, not a colour, and callers resolve it with context.color.
     * READ_COMPLETE gives colorTheme; every other value, null included, gives color_d9000000.
     */
    private fun getColor(readState: Int?): Int {
        return if (readState == ReadStatus.READ_COMPLETE) {
            R.color.colorTheme
        } else {
            R.color.color_d9000000
        }
    }
}
