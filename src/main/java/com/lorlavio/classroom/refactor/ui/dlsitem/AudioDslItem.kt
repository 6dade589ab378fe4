/*
 * Binds one audio row from an AudioBean. It fills in the 1-based position, the name and the
 * duration, and connects the row tap and the enable icon to the two listener properties. It then
 * picks one of three looks. A disabled entry gets a dp_54 white row, a grey name and the un-enable
 * icon. An enabled, selected entry gets a dp_68 tinted row, an orange name, a visible duration and
 * a lottie animation that plays or pauses with isPlaying. An enabled, unselected entry gets a
 * dp_54 white row and a dark name. Every path sets the row height, background, name colour and the
 * sort, animation and duration views, so a recycled row shows only the current bean.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.audio.AudioBean
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.color
import com.lorlavio.classroom.refactor.core.extension.getAudioName
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeInVisible
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.setHeight
import com.lorlavio.classroom.refactor.core.extension.setLocalTimeText

class AudioDslItem : BaseDslItem<AudioBean>(R.layout.item_audio) {
    /**
     * Called with the bound bean when the row is tapped. It defaults to a no-op, so binding works
     * before the owner assigns it.
     */
    var onClickListener: (AudioBean) -> Unit = {}
    /**
     * Called with the bound bean when the enable icon is clicked. This item never changes isEnable
     * itself, so the icon only changes after the caller updates the bean and the row is bound
     * again.
     */
    var onEnableListener: (AudioBean) -> Unit = {}

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>,
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        // When data is null nothing is bound, and the views keep whatever the last bind left in
        // them.
        data?.let { data ->
            // Clear listeners left over from a previous bind
            itemHolder.clickItem(null as View.OnClickListener?)
            itemHolder.img(R.id.iv_enable)?.setOnClickListener(null)
            // The adapter position is zero-based, so position 0 shows as "1".
            itemHolder.tv(R.id.tv_sort)?.text = (itemPosition + 1).toString()
            itemHolder.tv(R.id.tv_audio_name)?.text = data.businessName.getAudioName()
            // A null materialDuration is shown as 0.
            itemHolder.tv(R.id.tv_audio_time)
                ?.run { setLocalTimeText(data.materialDuration ?: 0) }
            itemHolder.clickItem { onClickListener(data) }
            itemHolder.img(R.id.iv_enable)?.click { onEnableListener(data) }
            // isEnable is checked before isSelected, so a disabled entry gets the plain look even
            // if it is marked selected or playing.
            if (data.isEnable.not()) {
                itemHolder.v<LinearLayoutCompat?>(R.id.ll_audio)?.run {
                    setHeight(itemHolder.context.resources.getDimensionPixelSize(R.dimen.dp_54))
                    setBackgroundColor(itemHolder.context.color(R.color.white))
                }
                itemHolder.tv(R.id.tv_sort)?.makeVisible()
                val lottieView = itemHolder.v<LottieAnimationView?>(R.id.lottie_view)
                lottieView?.makeInVisible()
                itemHolder.tv(R.id.tv_audio_name)
                    ?.run { setTextColor(itemHolder.context.color(R.color.color_59000000)) }
                itemHolder.tv(R.id.tv_audio_time)?.makeGone()
                itemHolder.img(R.id.iv_enable)?.setImageResource(R.drawable.ic_audio_un_enable)
            } else {
                itemHolder.img(R.id.iv_enable)?.setImageResource(R.drawable.ic_audio_enable)
                // Selection only changes the look of enabled entries.
                if (data.isSelected) {
                    itemHolder.v<LinearLayoutCompat?>(R.id.ll_audio)?.run {
                        setHeight(itemHolder.context.resources.getDimensionPixelSize(R.dimen.dp_68))
                        setBackgroundColor(itemHolder.context.color(R.color.colorFFF8F8F8))
                    }
                    itemHolder.tv(R.id.tv_audio_name)
                        ?.run { setTextColor(ContextCompat.getColor(itemHolder.context, R.color.color_ffff8912)) }
                    itemHolder.tv(R.id.tv_audio_time)?.makeVisible()
                    itemHolder.v<LottieAnimationView?>(R.id.lottie_view)?.run {
                        // The animation view is reused across rows, so its state is pushed from
                        // isPlaying on every bind.
                        if (data.isPlaying) {
                            playAnimation()
                        } else {
                            pauseAnimation()
                        }
                    }
                    // In this state the animation takes the place of the sort number.
                    itemHolder.tv(R.id.tv_sort)?.makeInVisible()
                    itemHolder.v<LottieAnimationView?>(R.id.lottie_view)?.makeVisible()
                } else {
                    itemHolder.v<LinearLayoutCompat?>(R.id.ll_audio)?.run {
                        setHeight(itemHolder.context.resources.getDimensionPixelSize(R.dimen.dp_54))
                        setBackgroundColor(itemHolder.context.color(R.color.white))
                    }
                    itemHolder.tv(R.id.tv_sort)?.makeVisible()
                    itemHolder.v<LottieAnimationView?>(R.id.lottie_view)?.makeInVisible()
                    itemHolder.tv(R.id.tv_audio_name)
                        ?.run { setTextColor(ContextCompat.getColor(itemHolder.context, R.color.color_d9000000)) }
                    itemHolder.tv(R.id.tv_audio_time)?.makeGone()
                }
            }
        }
    }


}
