/*
 * Binds one audio-attachment row: it shows the file name with middle ellipsis and a formatted
 * duration, and drives a Lottie animation from the item's isPlaying flag. Starting and stopping
 * playback is left to the owner through two callbacks, both of which get the material path and the
 * item. Stopping is partly handled here: the item clears its own flag and refreshes before calling
 * onPlayerOffClick. For starting, the owner must set isPlaying and refresh the item so the
 * animation runs.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.airbnb.lottie.LottieAnimationView
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.entity.SignupTaskDetailBean
import com.lorlavio.classroom.refactor.utils.DateUtils
import com.lorlavio.classroom.widget.MiddleEllipsizeTextView

class SignupTaskAudioDslItem : BaseDslItem<SignupTaskDetailBean.DetailDTOBean>(R.layout.item_signup_task_audio) {

    var onPlayerOnClick: (String, SignupTaskDetailBean.DetailDTOBean) -> Unit = { _, _ -> }
    var onPlayerOffClick: (String, SignupTaskDetailBean.DetailDTOBean) -> Unit = { _, _ -> }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)

        data?.let { data ->
            itemHolder.v<MiddleEllipsizeTextView>(R.id.tv_title)?.let { middleEllipsizeTextView ->
                middleEllipsizeTextView.setFileName(data.name ?: "")
            }
            // A null duration still takes this branch and is formatted as 0 through the `?: 0`
            // fallback. Only an exact 0 takes the literal "00:00" branch.
            if (data.duration == null || data.duration != 0) {
                itemHolder.tv(R.id.tv_time)?.let { textView ->
                    textView.text = DateUtils.formatSeconds(data.duration ?: 0)
                }
            } else {
                itemHolder.tv(R.id.tv_time)?.let { textView ->
                    textView.text = "00:00"
                }
            }

            val lottieAnimation = itemHolder.v<LottieAnimationView>(R.id.lottie_audio)
            // When not playing, the animation is both cancelled and reset to its first frame, so a
            // stopped row never shows a half-played frame.
            if (data.isPlaying) {
                lottieAnimation?.playAnimation()
            } else {
                lottieAnimation?.cancelAnimation()
                lottieAnimation?.progress = 0f
            }

            itemHolder.clickItem {
                // Taps on items without a materialPath do nothing at all.
                data.materialPath?.let {
                    // 是否正在播放
                    if (data.isPlaying) {
                        // The flag is cleared before the refresh so that the re-bind above stops
                        // the animation, and then the owner is told to stop playback.
                        data.isPlaying = false
                        updateItemDepend()
                        onPlayerOffClick.invoke(it, data)
                    } else {
                        onPlayerOnClick.invoke(it, data)
                    }
                }
            }
        }
    }

}
