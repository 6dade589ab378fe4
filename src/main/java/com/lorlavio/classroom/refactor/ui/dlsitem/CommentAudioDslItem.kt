/*
 * Binds an audio comment row. It shows the formatted duration and starts or stops a Lottie
 * animation from the bean's isPlaying flag. A click flips that flag on the bean itself, rebinds
 * through updateItemDepend, and then tells playAudioListener the url, the position and the new
 * state.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.airbnb.lottie.LottieAnimationView
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.entity.ThemeTopicsContent
import com.lorlavio.classroom.refactor.utils.DateUtils

class CommentAudioDslItem : BaseDslItem<ThemeTopicsContent>(R.layout.item_comment_audio) {

    var playAudioListener: (dataUrl: String, itemPosition: Int, isPlaying: Boolean) -> Unit =
        { _, _, _ -> }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>,
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)

        // A null fileDuration is shown as 0 seconds.
        data?.let { data ->
            itemHolder.tv(R.id.tv_audio_duration)?.text =
                DateUtils.formatSeconds(data.fileDuration ?: 0)

            itemHolder.v<LottieAnimationView>(R.id.lottie_audio)?.apply {
                if (data.isPlaying) {
                    this.playAnimation()
                } else {
                    this.cancelAnimation()
                    // Cancelling stops the animation on its current frame. Resetting progress to
                    // 0f puts it back on the first frame.
                    this.progress = 0f
                }
            }

            // The flag flips before the listener call, so the listener gets the new state. Tapping
            // a stopped row passes true.
            itemHolder.clickItem {
                // 切换状态
                data.isPlaying = !data.isPlaying
                //分发刷新当前项音频 UI
                updateItemDepend()

                // A null fileUrl is replaced so the listener's String parameter is never null.
                playAudioListener(data.fileUrl ?: "", itemPosition, data.isPlaying)
            }
        }
    }
}
