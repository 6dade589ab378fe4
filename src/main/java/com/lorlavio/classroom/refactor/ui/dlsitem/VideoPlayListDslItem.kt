/*
 * Binds one row of the video play list, showing the name coloured by selection, a formatted
 * duration, a status area and two feature badges. The status area shows either a looping Lottie
 * animation or a lock or play icon, chosen from the isPlaying and isLock flags. The row's selected
 * state and its name colour both follow isSelect. A tap passes the data and the position captured
 * at this bind to onItemClick.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import androidx.appcompat.widget.AppCompatImageView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.gone
import com.angcyo.dsladapter.visible
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.utils.DateUtils

/**
 * 视频播放列表item
 */
class VideoPlayListDslItem : BaseDslItem<AudioAlbum>(R.layout.item_video_play_list) {

    /**
     * Receives the bound data and the itemPosition captured when the row was last bound.
     */
    var onItemClick: (AudioAlbum, Int) -> Unit = { _, _ -> }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)

        val data = data ?: return

        itemHolder.itemView.apply {
            isSelected = data.isSelect
        }

        itemHolder.tv(R.id.tv_name)?.let {
            it.text = data.businessName
            it.setTextColor(
                itemHolder.context.getColor(
                    if (data.isSelect) R.color.color_ffff8912 else R.color.color_d9000000
                )
            )
        }
        itemHolder.tv(R.id.tv_duration)?.let {
            // A null duration is formatted as 0 seconds.
            it.text = DateUtils.formatSeconds(data.materialDuration ?: 0)
        }

        // A null isLock is treated as unlocked.
        val isLock: Boolean = data.isLock ?: false

        val lottieView = itemHolder.v<LottieAnimationView>(R.id.lottieView)
        val ivStatus = itemHolder.v<AppCompatImageView>(R.id.ivStatus)

        // Order matters. Playing needs isLock to be exactly false, so a playing item with null
        // isLock falls to the play icon, and a playing locked item shows the lock icon.
        when {
            data.isPlaying && data.isLock == false -> {
                ivStatus?.gone()
                lottieView?.visible()

                lottieView?.setAnimation("lottie/audio_bar_primary_color.json")
                lottieView?.repeatCount = LottieDrawable.INFINITE

                // Calls playAnimation only when it is not already running, so a rebind does not
                // call it again on a running animation.
                if (lottieView?.isAnimating == false) {
                    lottieView.playAnimation()
                }
            }
            isLock -> {
                // Cancels before hiding so a recycled row that was playing stops animating.
                lottieView?.cancelAnimation()
                lottieView?.gone()

                ivStatus?.visible()
                ivStatus?.setImageResource(R.drawable.ic_lock_primary_color)
            }
            else -> {
                lottieView?.cancelAnimation()
                lottieView?.gone()

                ivStatus?.visible()
                ivStatus?.setImageResource(R.drawable.ic_play_primary_color)
            }
        }

        itemHolder.img(R.id.ivPractice)?.apply {
            // Both badges show only when their flag is exactly true; null hides them.
            visible(data.isExistVideoRelatedBusiness == true)
        }

        itemHolder.img(R.id.ivMaterial)?.apply {
            visible(data.isExistVideoRelatedInformationBusiness == true)
        }

        itemHolder.clickItemDebounce { onItemClick(data, itemPosition) }
    }
}
