/*
 * Binds one ISBN lookup result as a book row: a rounded cover (10f corner radius, ic_default_text
 * placeholder), the name, the resource count, and an added-or-selectable state. The isAdd flag
 * chooses between the added label and the select circle, and isSelect chooses the circle's icon.
 * Taps on rows not yet added report the adapter position through clickActionListener, which does
 * nothing until the owner replaces it.
 */
package com.lorlavio.classroom.ui.dslitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.IsbnBarCodeData
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.utils.ImageLoader
import com.google.android.material.imageview.ShapeableImageView

class AddBookDslItem : BaseDslItem<IsbnBarCodeData>(R.layout.item_add_book) {

    /**
     * 条目点击
     */
    public var clickActionListener: (Int) -> Unit = { }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        // The local copy gives one stable reference for the null check and for the click lambda
        // below.
        val data = data
        data?.let { info ->
            itemHolder.v<ShapeableImageView>(R.id.img_book_cover)?.let {
                ImageLoader.loadRadius(
                    itemHolder.context, data.picUrl,
                    it, 10f, R.mipmap.ic_default_text
                )
            }
            itemHolder.tv(R.id.tv_book_name)?.text = data.bookName
            itemHolder.tv(R.id.tv_book_num)?.text = "共" + data.contentsNum + "页配套资源"
            // Null and every value other than 1 count as not added.
            if (data.isAdd == null || data.isAdd != 1) {
                itemHolder.tv(R.id.tv_add_flags)?.makeGone()
                itemHolder.img(R.id.img_select)?.makeVisible()
            } else {
                itemHolder.tv(R.id.tv_add_flags)?.makeVisible()
                itemHolder.img(R.id.img_select)?.makeGone()
            }
            if (data.isSelect) {
                itemHolder.img(R.id.img_select)?.setImageResource(R.mipmap.ic_select_circle)
            } else {
                itemHolder.img(R.id.img_select)?.setImageResource(R.mipmap.ic_unselect_circle)
            }
            // Already-added rows ignore taps, so only selectable rows reach the listener.
            itemHolder.clickItem {
                if (data.isAdd == null || data.isAdd != 1) {
                    clickActionListener(itemPosition)
                }
            }
        }
    }
}
