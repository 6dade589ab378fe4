/*
 * Binds one AudioAlbum to a row of the video album list, showing its cover with rounded corners, a
 * running number, its title and, when present, its duration. Tapping the row hands the bound album
 * and its adapter position to a replaceable callback.
 */
package com.lorlavio.classroom.ui.dslitem

import androidx.appcompat.widget.LinearLayoutCompat

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.setLocalTimeText
import com.lorlavio.classroom.utils.ImageLoader

class VideoAlbumDslItem : BaseDslItem<AudioAlbum>(R.layout.item_video_album) {

    /**
     * Defaults to a no-op, so rows bound before a listener is assigned ignore taps instead of
     * failing.
     */
    var videoClickActionListener: (item: AudioAlbum, position: Int) -> Unit = { _, _ -> }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        data?.let { dataBean ->
            itemHolder.img(R.id.img_video_cover)?.let {
                ImageLoader.loadRadius(
                    itemHolder.context,
                    dataBean.cover,
                    it,
                    12F,
                    R.mipmap.ic_default_react
                )
            }
            // itemPosition is zero-based, so the first row shows "1" and the tenth shows "10".
            itemHolder.tv(R.id.tv_video_sort_name)?.text = (itemPosition + 1).toString()
            itemHolder.tv(R.id.tv_video_album_title)?.text = dataBean.businessName
            // Both branches set visibility, so a recycled row never keeps the duration block of
            // the album it showed before.
            if (dataBean.materialDuration == null) {
                itemHolder.v<LinearLayoutCompat>(R.id.ll_video_time)?.makeGone()
            } else {
                itemHolder.v<LinearLayoutCompat>(R.id.ll_video_time)?.makeVisible()
                itemHolder.tv(R.id.tv_video_album_time)?.setLocalTimeText(dataBean.materialDuration!!)
            }

            itemHolder.clickItem {
                // The listener property is read at tap time, so a listener assigned after binding
                // still receives the click.
                videoClickActionListener(dataBean, itemPosition)
            }

        }
    }
}
