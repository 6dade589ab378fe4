/*
 * Shows one selectable version chip, shortening long names and styling the chip by isSelected. A
 * tap reports the chip's adapter position to itemActionListener.
 */
package com.lorlavio.classroom.ui.dslitem

import androidx.core.content.ContextCompat
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.BookVolumeInfoData

/**
 * 课程的选择版本item
 */
class CurseVersionDslItem : BaseDslItem<BookVolumeInfoData>(R.layout.item_curse_version){

    /**
     * Receives the position captured at bind time.
     */
    var itemActionListener: (Int) -> Unit = {}

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        data?.also {
            // Names longer than 5 characters keep their first 4, so "ABCDEF" shows "ABCD...",
            // while a name of exactly 5 is shown in full.
            if((it.version?.length?:0) > 5){
                itemHolder.tv(R.id.tv_name)?.text = it.version?.substring(0,4)+"..."
            }else{
                itemHolder.tv(R.id.tv_name)?.text = it.version
            }

            // Both branches set the text color and the background, so a recycled chip never keeps
            // the look of the other state.
            if(it.isSelected){
                itemHolder.tv(R.id.tv_name)?.also {
                    it.setTextColor(ContextCompat.getColor(itemHolder.context, R.color.white))
                    it.setBackgroundResource(R.drawable.ai_gradient_ffffa431_ffff8912_bg)
                }
            }else{
                itemHolder.tv(R.id.tv_name)?.also {
                    it.setTextColor(ContextCompat.getColor(itemHolder.context, R.color.color_d9000000))
                    it.setBackgroundResource(R.drawable.shape_fff7f7f7_max)
                }
            }

            // The position is captured at bind time, so if items move without a rebind, the index
            // reported is the one from the last bind.
            itemHolder.clickItem {
                itemActionListener.invoke(itemPosition)
            }
        }
    }

}
