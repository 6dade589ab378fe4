/*
 * Binds one AudioAlbum into an audio-list row showing its number, title, optional duration, a lock
 * icon and a Lottie playing indicator, and sends taps to audioClickActionListener. The lock rule
 * matches the video row, except that the trial range also requires albumStatus == 1, so the host
 * must set albumStatus, isHaveVideo and trialTopNum before binding. The computed lock is written
 * into the album's isLock field as well as shown through img_lock, so the listener receives the
 * album with that state.
 */
package com.lorlavio.classroom.ui.dslitem

import androidx.appcompat.widget.LinearLayoutCompat
import com.airbnb.lottie.LottieAnimationView
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.setLocalTimeText

class CommonAudioAlbumDslItem : BaseDslItem<AudioAlbum>(R.layout.item_common_album) {
    var audioClickActionListener: (AudioAlbum, Int) -> Unit = { _, _ -> }
    /**
     * Only the value 1 opens the trial rows; any other value, including the default 0, leaves them
     * under the normal lock rule.
     */
    var albumStatus: Int = 0
    var isHaveVideo = false
    /**
     * Number of leading rows that can be open; 0 disables the trial range entirely.
     */
    var trialTopNum = 0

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
            if (it.materialDuration == null) {
                itemHolder.v<LinearLayoutCompat>(R.id.ll_duration)?.let { llDuration ->
                    llDuration.makeGone()
                }
            } else {
                itemHolder.v<LinearLayoutCompat>(R.id.ll_duration)?.let { llDuration ->
                    llDuration.makeVisible()
                }
                itemHolder.tv(R.id.tv_album_time)?.let { tvDuration ->
                    tvDuration.setLocalTimeText(it.materialDuration)
                }
            }
            if (isHaveVideo) {
                it.isLock = false
                itemHolder.img(R.id.img_lock)?.let { imgLock ->
                    imgLock.makeGone()
                }
            } else {
                if (trialTopNum == 0) {
                    if (ConfigHelper.channelReview) {
                        it.isLock = false
                        itemHolder.img(R.id.img_lock)?.let { imgLock ->
                            imgLock.makeGone()
                        }
                    } else {
                        it.isLock = true
                        itemHolder.img(R.id.img_lock)?.let { imgLock ->
                            imgLock.makeVisible()
                        }
                    }
                } else {
                    // Both conditions must hold. With trialTopNum = 2 and albumStatus = 1,
                    // positions 0 and 1 are open; with albumStatus = 0 they fall through and lock
                    // unless ConfigHelper.channelReview is true.
                    if (itemPosition < trialTopNum && albumStatus == 1) {
                        it.isLock = false
                        itemHolder.img(R.id.img_lock)?.let { imgLock ->
                            imgLock.makeGone()
                        }
                    } else {
                        if (ConfigHelper.channelReview) {
                            it.isLock = false
                            itemHolder.img(R.id.img_lock)?.let { imgLock ->
                                imgLock.makeGone()
                            }
                        } else {
                            it.isLock = true
                            itemHolder.img(R.id.img_lock)?.let { imgLock ->
                                imgLock.makeVisible()
                            }
                        }

                    }
                }
            }


            // isSelect only controls whether the indicator is visible; unlike the detail row, this
            // row does not change the title colour.
            if (it.isSelect) {
                itemHolder.v<LottieAnimationView>(R.id.img_flg)?.let { lottie ->
                    lottie.makeVisible()
                }

            } else {
                itemHolder.v<LottieAnimationView>(R.id.img_flg)?.let { lottie ->
                    lottie.makeGone()
                }
            }

            // isPlaying starts or pauses the same animation regardless of its visibility, so
            // selection and playback come from two separate flags on the album.
            if (it.isPlaying) {
                itemHolder.v<LottieAnimationView>(R.id.img_flg)?.let { lottie ->
                    lottie.playAnimation()
                }
            } else {
                itemHolder.v<LottieAnimationView>(R.id.img_flg)?.let { lottie ->
                    lottie.pauseAnimation()
                }
            }

            // The lambda captures this bind's album and itemPosition, so the listener gets the
            // values from the latest bind of this view.
            itemHolder.clickItem { _ ->
                audioClickActionListener(it, itemPosition)
            }
        }
    }
}
