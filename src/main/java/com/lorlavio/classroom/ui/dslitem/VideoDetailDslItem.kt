/*
 * Binds one AudioAlbum to a row of the video detail list: a rounded cover, the name, an optional
 * duration and a border whose colour follows the album's isSelect flag. A tap only reports the row
 * position through selectActionListener, and this item never changes isSelect itself. The
 * highlight therefore moves only when the row is bound again with an updated flag.
 */
package com.lorlavio.classroom.ui.dslitem

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.setLocalTimeText
import com.lorlavio.classroom.utils.ImageLoader
import com.lihang.ShadowLayout

class VideoDetailDslItem : BaseDslItem<AudioAlbum>(R.layout.item_video_detail) {

    /**
     * Defaults to a no-op, so taps on rows bound before a listener is assigned are ignored.
     */
    var selectActionListener: (position: Int) -> Unit = {}

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        data?.let { dataBean ->
            itemHolder.img(R.id.img_video)?.let {
                ImageLoader.loadRadius(
                    itemHolder.context,
                    dataBean.cover,
                    it,
                    8F,
                    R.mipmap.ic_default_react
                )
            }
            itemHolder.tv(R.id.tv_video_name)?.text = dataBean.businessName
            // A null duration hides the whole duration block; otherwise the block is made visible
            // again, since a recycled row may have been hidden.
            if (dataBean.materialDuration == null) {
                itemHolder.v<LinearLayoutCompat>(R.id.ll_duration)?.makeGone()
            } else {
                itemHolder.v<LinearLayoutCompat>(R.id.ll_duration)?.makeVisible()
                itemHolder.tv(R.id.tv_duration)?.setLocalTimeText(dataBean.materialDuration!!)
            }
            // Both states use the same 8f stroke width and differ only in colour, so selecting a
            // row recolours its border without changing the border's width. Transparent stands in
            // for "no border".
            if (dataBean.isSelect) {
                itemHolder.v<ShadowLayout>(R.id.container)?.apply {
                    setStrokeWidth(8f)
                    setStrokeColor(
                        ContextCompat.getColor(itemHolder.context, R.color.color_FFFFA431)
                    )
                }
            } else {
                itemHolder.v<ShadowLayout>(R.id.container)?.apply {
                    setStrokeWidth(8f)
                    setStrokeColor(ContextCompat.getColor(itemHolder.context, R.color.transparent))
                }
            }
            itemHolder.clickItem {
                // Only the position is passed, so the receiver must look up the album in its own
                // list.
                selectActionListener(itemPosition)
            }

        }
    }
}
