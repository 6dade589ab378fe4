/*
 * Binds one AudioAlbum row in a track list: a 1-based number, the title, an optional duration and
 * the selection state. A selected row shows the Lottie indicator, playing or paused to match
 * isPlaying, colors its title and hides the completed tag. An unselected row hides the indicator
 * and shows the completed tag only when isCompleted is set. A click hands the album and its
 * adapter position to clickActionListener.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.setLocalTimeText

class AudioDetailDslItem : BaseDslItem<AudioAlbum>(R.layout.item_detail_audio) {
    /**
     * Defaults to a no-op, so clicks do nothing until a handler is assigned.
     */
    var clickActionListener: (AudioAlbum, Int) -> Unit = { _, _ -> }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        data?.let {
            // inc turns the 0-based adapter position into the number shown, so position 0 shows
            // "1".
            itemHolder.tv(R.id.tv_sort_name)?.text = "${itemPosition.inc()}"
            itemHolder.tv(R.id.tv_album_title)?.text = it.businessName
            // A null duration hides the whole time container instead of showing an empty value.
            if (it.materialDuration == null) {
                itemHolder.v<LinearLayoutCompat>(R.id.ll_resource_time)?.makeGone()
            } else {
                itemHolder.v<LinearLayoutCompat>(R.id.ll_resource_time)?.makeVisible()
                itemHolder.tv(R.id.tv_album_time)?.setLocalTimeText(it.materialDuration ?: 0)
            }
            if (it.isSelect) {
                itemHolder.v<LottieAnimationView>(R.id.img_flg)?.makeVisible()
                itemHolder.tv(R.id.tv_album_title)
                    ?.setTextColor(
                        ContextCompat.getColor(
                            itemHolder.context,
                            R.color.color_ffff8912
                        )
                    )
                // The completed tag is hidden while a row is selected, even if that album is
                // completed.
                itemHolder.img(R.id.img_complete_tag)?.makeGone()
                // The indicator is paused, not hidden, when a selected album is not playing, so it
                // stays visible.
                if (it.isPlaying) {
                    itemHolder.v<LottieAnimationView>(R.id.img_flg)?.playAnimation()
                } else {
                    itemHolder.v<LottieAnimationView>(R.id.img_flg)?.pauseAnimation()
                }

            } else {
                itemHolder.v<LottieAnimationView>(R.id.img_flg)?.makeGone()
                itemHolder.tv(R.id.tv_album_title)
                    ?.setTextColor(
                        ContextCompat.getColor(
                            itemHolder.context,
                            R.color.color_d9000000
                        )
                    )
                if (it.isCompleted) {
                    itemHolder.img(R.id.img_complete_tag)?.makeVisible()
                } else {
                    itemHolder.img(R.id.img_complete_tag)?.makeGone()
                }
            }
            // The album and position given to the listener are the ones captured at this bind.
            itemHolder.clickItem { _ ->
                clickActionListener.invoke(it, itemPosition)
            }
        }

    }
}
