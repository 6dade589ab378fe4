/*
 * Binds one subject entry from a SysDictItem into a selectable text tag and reports taps by
 * position. Each bind writes itemName, styles the tag from isSelect, then installs the click
 * handler. When data is null, none of the three steps run.
 */
package com.lorlavio.classroom.ui.dslitem

import androidx.core.content.ContextCompat

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.SysDictItem

/**
 * 学科列表item
 */
class HomeSubjectDslItem : BaseDslItem<SysDictItem>(R.layout.item_home_subject) {
    /**
     * Called with the position captured at bind time; the default is a no-op until the owner
     * assigns one.
     */
    var clickAction: (position: Int) -> Unit = {}

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)

        data?.also {
            itemHolder.tv(R.id.tv_subject)?.apply {
                text = it.itemName
            }
            // Both branches set the background and the text color, so a reused holder never keeps
            // the previous subject's selection style.
            if (it.isSelect) {
                itemHolder.tv(R.id.tv_subject)?.apply {
                    setBackgroundResource(R.drawable.bg_ffffe5c4_max)
                    setTextColor(ContextCompat.getColor(itemHolder.context, R.color.color_FF724117))
                }
            } else {
                itemHolder.tv(R.id.tv_subject)?.apply {
                    setBackgroundResource(R.drawable.bg_trans_max)
                    setTextColor(ContextCompat.getColor(itemHolder.context, R.color.color_FFCBA26C))
                }
            }

            itemHolder.clickItem {
                clickAction.invoke(itemPosition)
            }
        }
    }
}
