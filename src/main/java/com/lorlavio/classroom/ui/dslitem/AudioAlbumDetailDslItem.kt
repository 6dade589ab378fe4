/*
 * Binds one audio album row in a detail list: the row number, the title, an optional duration, a
 * selection marker with a highlighted title, and the marker's animation. It reads data only after
 * BaseDslItem.onItemBind has filled it, then passes taps to clickActionListener.
 */
package com.lorlavio.classroom.ui.dslitem

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.setLocalTimeText

class AudioAlbumDetailDslItem : BaseDslItem<AudioAlbum>(R.layout.item_detail_album) {

    /**
     * Does nothing by default; the host replaces it to receive the album and its zero-based
     * position.
     */
    var clickActionListener: (AudioAlbum, Int) -> Unit = { it, position ->
    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        // Must come first, because the base call assigns data, and nothing below is bound while
        // data is null.
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        data?.let { data ->
            itemHolder.tv(R.id.tv_sort_name)?.text = (itemPosition + 1).toString()
            itemHolder.tv(R.id.tv_album_title)?.text = data.businessName

            // Both branches set visibility because holders are reused and would otherwise keep a
            // previous row's state.
            if (data.materialDuration == null) {
                itemHolder.v<LinearLayoutCompat>(R.id.ll_resource_time)?.makeGone()
            } else {
                itemHolder.v<LinearLayoutCompat>(R.id.ll_resource_time)?.makeVisible()
                itemHolder.tv(R.id.tv_album_time)?.setLocalTimeText(data.materialDuration)
            }

            if (data.isSelect) {
                itemHolder.v<LottieAnimationView>(R.id.img_flg)?.makeVisible()
                // Uses the highlight color when selected; the else branch restores the default
                // color so recycled rows lose the highlight.
                itemHolder.tv(R.id.tv_album_title)?.setTextColor(
                    ContextCompat.getColor(
                        itemHolder.context,
                        R.color.color_ffff8912
                    )
                )
            } else {
                itemHolder.v<LottieAnimationView>(R.id.img_flg)?.makeGone()
                itemHolder.tv(R.id.tv_album_title)?.setTextColor(
                    ContextCompat.getColor(
                        itemHolder.context,
                        R.color.color_d9000000
                    )
                )
            }

            // The animation is started or paused even when the marker is gone.
            if (data.isPlaying) {
                itemHolder.v<LottieAnimationView>(R.id.img_flg)?.playAnimation()
            } else {
                itemHolder.v<LottieAnimationView>(R.id.img_flg)?.pauseAnimation()
            }

            itemHolder.clickItem {
                clickActionListener.invoke(data, itemPosition)
            }
        }
    }
}
