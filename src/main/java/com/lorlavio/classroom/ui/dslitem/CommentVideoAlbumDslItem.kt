/*
 * Binds one AudioAlbum into a video-list row. It loads the cover with rounded corners, decides
 * whether the entry is locked, shows or hides the duration block, numbers the row and forwards
 * taps. The host sets isHaveVideo, trialTopNum and videoClickActionListener before binding,
 * because onItemBind reads them on every bind. The lock decision is drawn through the cs_lock
 * overlay and also written into the AudioAlbum's isLock field, so the object passed to the
 * listener carries the state from its latest bind.
 */
package com.lorlavio.classroom.ui.dslitem

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.setPlayText
import com.lorlavio.classroom.utils.ImageLoader

class CommentVideoAlbumDslItem : BaseDslItem<AudioAlbum>(R.layout.item_common_video_album) {

    /**
     * Called on a row tap with the bound album and its adapter position; the default does nothing,
     * so taps are ignored until the host assigns one.
     */
    var videoClickActionListener: (AudioAlbum, Int) -> Unit = { _, _ -> }

    var isHaveVideo = false
    /**
     * Number of leading rows left open; 0 means there is no trial range, and every row then locks
     * unless ConfigHelper.channelReview is true.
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

            itemHolder.img(R.id.img_video_cover)?.let { imgCover ->
                ImageLoader.loadRadius(
                    itemHolder.context,
                    it.cover,
                    imgCover,
                    radius = 12f,
                    defaultImage = R.mipmap.ic_default_react
                )
            }

            // Lock rule: isHaveVideo unlocks all rows; otherwise rows below trialTopNum are open
            // and the rest lock unless channelReview is set. For trialTopNum = 3, positions 0, 1
            // and 2 (labelled 1 to 3) are open and position 3 locks. Every branch sets the overlay
            // to visible or gone because recycled views keep the previous row's state.
            if (isHaveVideo) {
                it.isLock = false
                itemHolder.v<ConstraintLayout>(R.id.cs_lock)?.let { imgLock ->
                    imgLock.makeGone()
                }
            } else {
                if (trialTopNum == 0) {
                    if (ConfigHelper.channelReview) {
                        it.isLock = false
                        itemHolder.v<ConstraintLayout>(R.id.cs_lock)?.let { imgLock ->
                            imgLock.makeGone()
                        }
                    } else {
                        it.isLock = true
                        itemHolder.v<ConstraintLayout>(R.id.cs_lock)?.let { imgLock ->
                            imgLock.makeVisible()
                        }
                    }
                } else {
                    if (itemPosition < trialTopNum) {
                        it.isLock = false
                        itemHolder.v<ConstraintLayout>(R.id.cs_lock)?.let { imgLock ->
                            imgLock.makeGone()
                        }
                    } else {
                        if (ConfigHelper.channelReview) {
                            it.isLock = false
                            itemHolder.v<ConstraintLayout>(R.id.cs_lock)?.let { imgLock ->
                                imgLock.makeGone()
                            }
                        } else {
                            it.isLock = true
                            itemHolder.v<ConstraintLayout>(R.id.cs_lock)?.let { imgLock ->
                                imgLock.makeVisible()
                            }
                        }

                    }
                }
            }

            if (it.materialDuration == null) {
                itemHolder.v<LinearLayoutCompat>(R.id.ll_video_time)?.let { llVideoTime ->
                    llVideoTime.makeGone()
                }
            } else {
                itemHolder.v<LinearLayoutCompat>(R.id.ll_video_time)?.let { llVideoTime ->
                    llVideoTime.makeVisible()
                }
                // The elvis fallback only satisfies setPlayText's non-null parameter; this branch
                // runs only after the null check above found a duration.
                itemHolder.tv(R.id.tv_video_album_time)?.let { tvVideoTime ->
                    tvVideoTime.setPlayText(it.materialDuration ?: 0)
                }
            }
            // Adapter positions start at 0, so the first row is labelled 1.
            itemHolder.tv(R.id.tv_video_sort_name)?.text = "${itemPosition + 1}"

            itemHolder.tv(R.id.tv_video_album_title)?.text = it.businessName

            itemHolder.clickItem { _ ->
                videoClickActionListener(it, itemPosition)
            }
        }
    }
}
