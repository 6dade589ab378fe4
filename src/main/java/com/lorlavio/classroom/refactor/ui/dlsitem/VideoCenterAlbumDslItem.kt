/*
 * Binds an AudioAlbum into a video album cell, filling the cover, lock overlay, duration row,
 * ordinal and title from the bound data. Taps go to videoClickActionListener with the album and
 * its adapter position, and nothing is bound when data is null.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import androidx.constraintlayout.widget.ConstraintLayout
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.core.extension.setPlayText
import com.lorlavio.classroom.refactor.core.extension.unGone
import com.lorlavio.classroom.utils.ImageLoader

class VideoCenterAlbumDslItem :
    BaseDslItem<AudioAlbum>(layout = R.layout.item_video_center_album) {


    /**
     * Receives the tapped album and its adapter position, and is a no-op by default.
     */
    var videoClickActionListener: (AudioAlbum, Int) -> Unit = { _, _ ->

    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        data?.let {
            itemHolder.img(R.id.img_video_cover)?.run {
                ImageLoader.loadRadiusFast(
                    itemHolder.context,
                    it.cover,
                    this,
                    radius = 12f,
                    defaultImage = R.mipmap.ic_default_react
                )
            }
            itemHolder.v<ConstraintLayout>(R.id.cs_lock)?.run {
                // isLock is compared with true, so a null flag is treated the same as false.
                unGone(it.isLock == true)
            }
            itemHolder.v<androidx.appcompat.widget.LinearLayoutCompat>(R.id.ll_video_time)?.run {
                unGone(it.materialDuration != null)
            }
            itemHolder.tv(R.id.tv_video_album_time)?.run {
                // When materialDuration is null, the duration row is switched off above and
                // setPlayText still gets 0, so the text is rewritten on every bind rather than
                // left from a recycled cell.
                setPlayText(it.materialDuration ?: 0)
            }
            // The ordinal is one-based: adapter position 0 shows "1" and position 4 shows "5".
            itemHolder.tv(R.id.tv_video_sort_name)?.run { text = (itemPosition + 1).toString() }
            itemHolder.tv(R.id.tv_video_album_title)?.run {
                text = it.businessName
            }
            itemHolder.clickItem { _ ->
                // 预览
                videoClickActionListener(it, itemPosition)
            }
        }
    }

}
