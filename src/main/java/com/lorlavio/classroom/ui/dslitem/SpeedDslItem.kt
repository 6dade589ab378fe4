/*
 * Binds one playback-speed option: shows speedName, colours it orange when isSelect is set and
 * dark otherwise, and hands the bound AudioSpeedInfo to itemActionListener on click.
 */
package com.lorlavio.classroom.ui.dslitem

import androidx.core.content.ContextCompat
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.AudioSpeedInfo

/**
 * 文件描述：倍速model
 */
class SpeedDslItem: BaseDslItem<AudioSpeedInfo>(R.layout.item_speed) {

    // 倍速点击
    var itemActionListener: ((AudioSpeedInfo) -> Unit) = {}


    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        data?.let { item ->
            itemHolder.tv(R.id.tv_speed_name)?.let {
                it.text = item.speedName
            }
            // Both branches set a colour, so a reused holder does not keep the highlight from a
            // speed that was selected before.
            if (item.isSelect) {
                itemHolder.tv(R.id.tv_speed_name)?.setTextColor(ContextCompat.getColor(itemHolder.context, R.color.color_ffff8912))
            } else {
                itemHolder.tv(R.id.tv_speed_name)?.setTextColor(ContextCompat.getColor(itemHolder.context, R.color.color_d9000000))
            }
            itemHolder.clickItem {
                itemActionListener(item)
            }
        }
    }
}
