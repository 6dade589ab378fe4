/*
 * Binds one recorded audio clip into a list row: it shows the clip's formatted duration, wires a
 * delete button, and drives a Lottie animation from the clip's isPlaying flag. Tapping the row
 * flips that flag, refreshes the item, then reports path, position and the new state through
 * playAudioAction.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.airbnb.lottie.LottieAnimationView
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.utils.DateUtils
import com.lorlavio.classroom.refactor.utils.RecordManager.RecordResult

class PublishAudioDslItem : BaseDslItem<RecordResult>(R.layout.item_publish_audio) {

    /**删除音频*/
    var deleteAction: (RecordResult, DslAdapterItem, Int) -> Unit = { _, _, _ -> }

    /**播放音频*/
    var playAudioAction: (String, Int, Boolean) -> Unit = { _, _, _ -> }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        // With null data nothing is bound, and neither click is wired.
        data?.let { recordResult ->
            itemHolder.tv(R.id.tv_record_time)?.text = DateUtils.formatSeconds(recordResult.duration)
            itemHolder.img(R.id.img_delete)?.click {
                deleteAction(recordResult, adapterItem, itemPosition)
            }
            val lottie: LottieAnimationView? = itemHolder.v(R.id.lottie_audio)
            if (recordResult.isPlaying) {
                lottie?.playAnimation()
            } else {
                lottie?.cancelAnimation()
                // Resetting progress makes a stopped row show its first frame, not the frame where
                // it was cancelled.
                lottie?.progress = 0f
            }

            itemHolder.clickItem {
                // For example, a paused clip becomes true here, and the callback then receives
                // true to mean play.
                recordResult.isPlaying = !recordResult.isPlaying
                // The item is refreshed before the callback, so the animation state follows the
                // flag even if the callback fails.
                updateItemDepend()
                // 回调音频播放状态 播放or暂停
                playAudioAction(recordResult.path, itemPosition, recordResult.isPlaying)
            }
        }
    }
}
