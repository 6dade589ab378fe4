/*
 * Binds one audio album row in a list: the row number, the title, an optional duration, and a
 * selection marker whose animation follows the playing flag. It matches AudioAlbumDetailDslItem,
 * except that the duration block is ll_duration and the title color never changes. Taps go to
 * audioClickActionListener with the album and its position.
 */
package com.lorlavio.classroom.ui.dslitem

import androidx.appcompat.widget.LinearLayoutCompat
import com.airbnb.lottie.LottieAnimationView
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.setLocalTimeText

@Suppress("DuplicatedCode")
class AudioAlbumDslItem : BaseDslItem<AudioAlbum>(R.layout.item_album) {

    /**
     * Does nothing by default; the host replaces it to get tap callbacks.
     */
    var audioClickActionListener: (AudioAlbum, Int) -> Unit = { it, position ->
    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        // While data is null, no binding happens, including the click handler.
        data?.let { data ->
            itemHolder.tv(R.id.tv_sort_name)?.text = (itemPosition + 1).toString()
            itemHolder.tv(R.id.tv_album_title)?.text = data.businessName

            if (data.materialDuration == null) {
                itemHolder.v<LinearLayoutCompat>(R.id.ll_duration)?.makeGone()
            } else {
                itemHolder.v<LinearLayoutCompat>(R.id.ll_duration)?.makeVisible()
                itemHolder.tv(R.id.tv_album_time)?.setLocalTimeText(data.materialDuration)
            }

            // isSelect only toggles the marker's visibility; isPlaying below starts or pauses its
            // animation separately.
            if (data.isSelect) {
                itemHolder.v<LottieAnimationView>(R.id.img_flg)?.makeVisible()
            } else {
                itemHolder.v<LottieAnimationView>(R.id.img_flg)?.makeGone()
            }

            if (data.isPlaying) {
                itemHolder.v<LottieAnimationView>(R.id.img_flg)?.playAnimation()
            } else {
                itemHolder.v<LottieAnimationView>(R.id.img_flg)?.pauseAnimation()
            }

            // Captures the data and position of this binding.
            itemHolder.clickItem {
                audioClickActionListener.invoke(data, itemPosition)
            }
        }
    }

}
