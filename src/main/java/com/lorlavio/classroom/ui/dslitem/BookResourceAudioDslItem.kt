/*
 * Binds one AudioAlbum to a track row with its title and duration, and switches between a play
 * button and a Lottie marker depending on whether the track is selected. When the row is selected,
 * the marker is shown and animates only while the track is playing, and the play button is hidden.
 * Otherwise the marker is hidden and the button is shown. A tap on the row and a tap on the play
 * button both call clickActionListener with the same album.
 */
package com.lorlavio.classroom.ui.dslitem

import androidx.appcompat.widget.LinearLayoutCompat
import com.airbnb.lottie.LottieAnimationView
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.setLocalTimeText
import com.lorlavio.classroom.refactor.core.extension.setPlayText
import com.lihang.ShadowLayout

class BookResourceAudioDslItem : BaseDslItem<AudioAlbum>(R.layout.item_book_resource_audio) {
    /**
     * Receives only the album, not the position, so the owner cannot tell which of the two tap
     * targets fired.
     */
    var clickActionListener: (audioAlbum: AudioAlbum) -> Unit = { }
    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        data?.let { info ->
            itemHolder.tv(R.id.tv_pause_title)?.text = info.businessName
            // Writes play-style text using 0 for a null duration. When a duration is present, the
            // next branch overwrites this same view with setLocalTimeText.
            itemHolder.tv(R.id.tv_album_time)?.setPlayText(info.materialDuration ?: 0)
            if (info.materialDuration == null) {
                itemHolder.v<LinearLayoutCompat>(R.id.ll_time)?.makeGone()
            } else {
                itemHolder.v<LinearLayoutCompat>(R.id.ll_time)?.makeVisible()
                itemHolder.tv(R.id.tv_album_time)?.setLocalTimeText(info.materialDuration)
            }
            if (info.isSelect) {
                // The playing flag is read only for the selected row. An unselected row hides the
                // marker without pausing its animation.
                itemHolder.v<LottieAnimationView>(R.id.img_flg)?.let {
                    it.makeVisible()
                    if (info.isPlaying) {
                        it.playAnimation()
                    } else {
                        it.pauseAnimation()
                    }
                }
                itemHolder.v<ShadowLayout>(R.id.cs_play)?.makeGone()
            } else {
                itemHolder.v<LottieAnimationView>(R.id.img_flg)?.makeGone()
                itemHolder.v<ShadowLayout>(R.id.cs_play)?.makeVisible()
            }
            itemHolder.clickItem { _ ->
                clickActionListener.invoke(info)
            }
            itemHolder.v<ShadowLayout>(R.id.cs_play)?.click { _ ->
                clickActionListener.invoke(info)
            }
        }
    }
}
