/*
 * Binds an AudioAlbum into a numbered row of a video album, with a rounded cover, a lock overlay,
 * a 1-based sequence number, a title and an optional duration. Every view's state is set on each
 * bind, so recycled holders show only the current album. Clicks pass the album and the adapter
 * position captured at bind time to VideoClickActionListener.
 */
package com.lorlavio.classroom.ui.dslitem

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.setLocalTimeText
import com.lorlavio.classroom.utils.ImageLoader

/**
 * 视频 - 专辑
 */
class BookResourceVideoAlbumDslItem : BaseDslItem<AudioAlbum>(R.layout.item_resource_video_album) {
    /**
     * The default does nothing; callers receive the album plus its bind-time position.
     */
    var VideoClickActionListener: (AudioAlbum, Int) -> Unit = { audioAlbum: AudioAlbum, position: Int ->

    }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        data?.let { bean ->
            itemHolder.img(R.id.img_video_cover)?.let {
                // Loads the cover URL into the view with a 12f corner radius and a default mipmap
                // image.
                ImageLoader.loadRadius(itemHolder.context, bean.cover, it, 12f, R.mipmap.ic_default_react)
            }

            // A null lock flag counts as unlocked and hides the overlay.
            if (bean.isLock == true) {
                itemHolder.v<ConstraintLayout?>(R.id.cs_lock)?.makeVisible()
            } else {
                itemHolder.v<ConstraintLayout?>(R.id.cs_lock)?.makeGone()
            }

            itemHolder.tv(R.id.tv_video_sort_name)?.let {
                // The number comes from the adapter position, not from the album, so position 0
                // shows 1.
                it.text = (itemPosition + 1).toString()
            }

            itemHolder.tv(R.id.tv_video_album_title)?.let {
                it.text = bean?.businessName
            }

            // A missing duration hides the whole time container; otherwise setLocalTimeText
            // formats the value into the label.
            if (bean.materialDuration == null) {
                itemHolder.v<LinearLayoutCompat?>(R.id.ll_time)?.makeGone()
            } else {
                // 视频时长
                itemHolder.v<LinearLayoutCompat?>(R.id.ll_time)?.makeVisible()
                itemHolder.tv(R.id.tv_video_album_time)?.let {
                    it.setLocalTimeText(bean.materialDuration)
                }
            }

            itemHolder.clickItem {
                // itemPosition is fixed at bind, so if rows move without a rebind the position
                // handed to the listener can differ from the current one.
                VideoClickActionListener.invoke(bean, itemPosition)
            }

        }
    }
}
