/*
 * Binds one AudioAlbum to a numbered album row showing its index, title, optional duration, a lock
 * icon and a Lottie marker for the selected track whose animation follows the playing state.
 * Tapping the row passes the album and its adapter position to audioClickActionListener. Nothing
 * is bound while data is null.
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

class BookResourceAudioAlbumDslItem : BaseDslItem<AudioAlbum>(R.layout.item_resource_album) {
    /**
     * Defaults to a no-op, so a row tapped before the owner assigns a handler does nothing.
     */
    var audioClickActionListener: (audioAlbum: AudioAlbum, index: Int) -> Unit = { _, _ -> }
    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        data?.let {
            // Numbering is one-based, so adapter position 0 shows as "1".
            itemHolder.tv(R.id.tv_sort_name)?.text = "${itemPosition + 1}"
            itemHolder.tv(R.id.tv_album_title)?.text = it.businessName
            // A null duration hides the whole time row instead of showing a zero time.
            if (it.materialDuration == null) {
                itemHolder.v<LinearLayoutCompat>(R.id.ll_time)?.makeGone()
            } else {
                itemHolder.v<LinearLayoutCompat>(R.id.ll_time)?.makeVisible()
                itemHolder.tv(R.id.tv_album_time)?.setLocalTimeText(it.materialDuration)
            }
            // isLock is compared with true, so a null value is treated as unlocked.
            if (it.isLock == true) {
                itemHolder.img(R.id.img_lock)?.makeVisible()
            } else {
                itemHolder.img(R.id.img_lock)?.makeGone()
            }
            // Every branch sets both visible and gone, so a holder reused from another item never
            // keeps its old marker state.
            if (it.isSelect) {
                itemHolder.v<LottieAnimationView>(R.id.img_flg)?.makeVisible()
            } else {
                itemHolder.v<LottieAnimationView>(R.id.img_flg)?.makeGone()
            }
            // The animation state is set separately from visibility, so it plays or pauses even
            // when the marker was just hidden.
            if (it.isPlaying) {
                itemHolder.v<LottieAnimationView>(R.id.img_flg)?.playAnimation()
            } else {
                itemHolder.v<LottieAnimationView>(R.id.img_flg)?.pauseAnimation()
            }
            itemHolder.clickItem { _ ->
                audioClickActionListener.invoke(it, itemPosition)
            }

        }
    }
}
