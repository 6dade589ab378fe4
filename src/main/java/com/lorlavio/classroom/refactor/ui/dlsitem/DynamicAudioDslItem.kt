/*
 * Binds one audio clip: the duration text comes from fileDuration, and a Lottie animation runs
 * while the bean's isPlaying is true. A tap flips that flag, rebinds the item, then calls
 * playAudioAction. This item never changes the state of other clips.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.airbnb.lottie.LottieAnimationView
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.entity.ThemeTopicsContent
import com.lorlavio.classroom.refactor.utils.DateUtils

/**
 * 动态详情的音频: one audio clip of a dynamic; a tap toggles its playing state (kept on the bean)
 * and reports the url, position and the new state.
 */
class DynamicAudioDslItem : BaseDslItem<ThemeTopicsContent>(R.layout.item_comment_audio) {

    var playAudioAction: (url: String, position: Int, isPlaying: Boolean) -> Unit = { _, _, _ -> }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>,
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        data?.let { data ->
            itemHolder.tv(R.id.tv_audio_duration)?.text = DateUtils.formatSeconds(data.fileDuration ?: 0)
            itemHolder.v<LottieAnimationView>(R.id.lottie_audio)?.apply {
                if (data.isPlaying) {
                    playAnimation()
                } else {
                    cancelAnimation()
                    // Cancelling stops the animation where it is, and setting progress to 0 shows
                    // its first frame again.
                    progress = 0f
                }
            }
            itemHolder.clickItem {
                data.isPlaying = !data.isPlaying
                updateItemDepend()
                // Runs after the flip, so it receives the new state. A null fileUrl is sent as an
                // empty string, and itemPosition is the value captured at bind time.
                playAudioAction(data.fileUrl ?: "", itemPosition, data.isPlaying)
            }
        }
    }
}
