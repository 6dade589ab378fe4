/*
 * Binds one Goods entry in an exchange grid, loading its image and tag, showing its name, and
 * reflecting two independent flags. isHave chooses between an owned label and a selection
 * checkbox. isSelect chooses the checkbox icon and the card outline color. Clicks hand the whole
 * Goods object to selectActionListener. This item never changes isSelect itself, so the listener's
 * owner must update the data and rebind for the selection to show.
 */
package com.lorlavio.classroom.ui.dslitem

import androidx.core.content.ContextCompat
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.Goods
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.utils.ImageLoader
import com.lihang.ShadowLayout

class ExchangeCenterDslItem:BaseDslItem<Goods>(R.layout.item_exchange_center){
    var selectActionListener : (Goods) -> Unit = {}

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        data?.let { goodInfo ->
            itemHolder.img(R.id.img_goods)?.let {
                // The image gets rounded corners of 12f, with the square default image as the
                // placeholder.
                ImageLoader.loadRadius(itemHolder.context, goodInfo.goodsUrl, it, 12f, R.mipmap.ic_default_square)
            }
            itemHolder.tv(R.id.tv_good_name)?.text = goodInfo.goodsName
            //更新是否拥有
            if(goodInfo.isHave){
                // The owned label and the checkbox are shown in turn: an owned good hides the
                // checkbox, and an unowned one hides the label.
                itemHolder.tv(R.id.tv_have)?.makeVisible()
                itemHolder.img(R.id.img_select)?.makeGone()
            } else {
                itemHolder.tv(R.id.tv_have)?.makeGone()
                itemHolder.img(R.id.img_select)?.makeVisible()
            }
            //更新是否选中
            if(goodInfo.isSelect){
                // The checkbox icon is set even while the checkbox is hidden because the good is
                // owned.
                itemHolder.img(R.id.img_select)?.setImageResource(R.mipmap.ic_selected_rect)
                itemHolder.v<ShadowLayout>(R.id.container)?.apply {
                    // The stroke width is 8f in both states and only the color changes, so the
                    // card keeps the same size when it is selected or deselected.
                    strokeWidth = 8f
                    strokeColor = ContextCompat.getColor(itemHolder.context, R.color.color_FFFFA431)
                }
            } else {
                itemHolder.img(R.id.img_select)?.setImageResource(R.mipmap.ic_unselected_rect)
                itemHolder.v<ShadowLayout>(R.id.container)?.apply {
                    strokeWidth = 8f
                    // When the card is unselected, a transparent outline hides the stroke while it
                    // still takes up its width.
                    strokeColor = ContextCompat.getColor(itemHolder.context, R.color.transparent)
                }
            }
            //更新标签
            itemHolder.img(R.id.img_curse_type)?.let {
                ImageLoader.load(itemHolder.context,goodInfo.tagUrl,it)
            }

            //设置元素点击
            itemHolder.clickItem(){
                // The goodInfo captured at bind time is passed, so the callback gets the object
                // that this bind drew.
                selectActionListener(goodInfo)
            }
        }
    }
}
