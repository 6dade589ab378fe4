/*
 * Binds one row of a batch-selection list. It shows the 1-based position, the audio name (dark
 * when isEnable is true, lighter when false), the duration and a check icon taken from
 * isBatchSelected. Tapping the row flips isBatchSelected on the bean itself, calls
 * updateItemDepend and then runs onClickListener. The callback gets no argument, so the caller
 * reads the new selection straight from the beans.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.audio.AudioBean
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.core.extension.color
import com.lorlavio.classroom.refactor.core.extension.getAudioName
import com.lorlavio.classroom.refactor.core.extension.setLocalTimeText

class AudioManagerDslItem : BaseDslItem<AudioBean>(R.layout.item_audio_manager) {
    /**
     * Defaults to a no-op. It runs after the bean's flag has already been toggled.
     */
    var onClickListener: () -> Unit = {}

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>,
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        data?.let { data ->
            itemHolder.tv(R.id.tv_sort)?.text = (itemPosition + 1).toString()
            itemHolder.tv(R.id.tv_audio_name)?.run {
                text = data.businessName.getAudioName()
                setTextColor(
                    context.color(if (data.isEnable) R.color.color_d9000000 else R.color.color_33000000)
                )
            }
            itemHolder.tv(R.id.tv_audio_time)
                ?.run { setLocalTimeText(data.materialDuration ?: 0) }
            itemHolder.img(R.id.iv_select)?.setImageResource(
                if (data.isBatchSelected) R.drawable.ic_agreement_select else R.drawable.ic_agreement_unselect
            )

            itemHolder.clickItem {
                // The bean is changed before the callback, so onClickListener sees the new value.
                data.isBatchSelected = data.isBatchSelected.not()
                updateItemDepend()
                onClickListener()
            }
        }
    }
}
