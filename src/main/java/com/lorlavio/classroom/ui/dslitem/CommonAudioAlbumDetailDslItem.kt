/*
 * Binds one AudioAlbum into a detail-list row showing its number, title and optional duration. A
 * Lottie indicator and a title colour change mark the selected and playing state. Selection
 * controls the indicator's visibility and the title colour, while isPlaying separately starts or
 * pauses the animation, so a selected item that is not playing shows a paused animation. Taps go
 * to clickActionListener with the album and its position.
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

class CommonAudioAlbumDetailDslItem : BaseDslItem<AudioAlbum>(R.layout.item_common_detail_album) {

    //体验课的集数
    var trialTopNum = 0

    //是否有教学视频
    var isHaveVideo = false

    /**
     * Receives the tapped album and its adapter position; the default is a no-op until the host
     * assigns one.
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

            itemHolder.tv(R.id.tv_sort_name)?.text = "${itemPosition + 1}"
            itemHolder.tv(R.id.tv_album_title)?.text = it.businessName
            // A null duration hides the whole time block; both branches set visibility explicitly
            // because recycled rows keep the previous item's state.
            if (it.materialDuration == null) {
                itemHolder.v<LinearLayoutCompat>(R.id.ll_resource_time)?.let { llVideoTime ->
                    llVideoTime.makeGone()
                }
            } else {
                itemHolder.v<LinearLayoutCompat>(R.id.ll_resource_time)?.let { llVideoTime ->
                    llVideoTime.makeVisible()
                }
                itemHolder.tv(R.id.tv_album_time)?.let { tvVideoTime ->
                    tvVideoTime.setLocalTimeText(it.materialDuration)
                }
            }
            // Selected rows show the indicator and use the highlight colour resource; other rows
            // hide it and return to the default text colour, so both paths must set the colour.
            if (it.isSelect) {
                itemHolder.v<LottieAnimationView>(R.id.img_flg)?.let { lottie ->
                    lottie.makeVisible()
                }
                itemHolder.tv(R.id.tv_album_title)?.setTextColor(
                    ContextCompat.getColor(
                        itemHolder.context,
                        R.color.color_ffff8912
                    )
                )
            } else {
                itemHolder.v<LottieAnimationView>(R.id.img_flg)?.let { lottie ->
                    lottie.makeGone()
                }
                itemHolder.tv(R.id.tv_album_title)?.setTextColor(
                    ContextCompat.getColor(
                        itemHolder.context,
                        R.color.color_d9000000
                    )
                )
            }
            // Playback is applied after visibility and regardless of isSelect; both flags are read
            // from the AudioAlbum, so the host must update them and rebind to change the
            // indicator.
            if (it.isPlaying) {
                itemHolder.v<LottieAnimationView>(R.id.img_flg)?.let { lottie ->
                    lottie.playAnimation()
                }
            } else {
                itemHolder.v<LottieAnimationView>(R.id.img_flg)?.let { lottie ->
                    lottie.pauseAnimation()
                }
            }
            itemHolder.clickItem { _ ->
                clickActionListener(it, itemPosition)
            }
        }
    }
}
