/*
 * Binds one timeline tag in a horizontal strip: it writes the tag's start time and title, picks an
 * icon, and swaps that icon for a looping Lottie bar while the tag is active. Taps report the tag
 * and its position through onTagClick. The private formatter turns the millisecond beginTime into
 * clock text, and the icon choice defers first to VideoLearnProgressCache's interactive-question
 * check.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible

import com.airbnb.lottie.LottieAnimationView
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.entity.TimeTagInfoBean
import com.lorlavio.classroom.refactor.utils.VideoLearnProgressCache

/**
 * ==行为标签item==
 * <pre>
 *     item_video_tag.xml
 *     左侧 ivTag：
 *     type == 0 ：行为点 ic_video_tag_point
 *     type != 0 ：科目 ic_video_subject
 *     选中时显示 lottieStatus
 *     交互题标记（[VideoLearnProgressCache.isInteractiveQuestionMarker] 为真）：
 *     使用 ic_video_interactive_label_pen（铅笔）
 *     右侧 tvTimeline：时间轴展示
 *     右侧 tvTagName：标签 title
 * </pre>
 */
class VideoTagDslItem : BaseDslItem<TimeTagInfoBean>(R.layout.item_video_tag) {

    /**
     * Tag点击回调
     * data 当前点击的Tag, position 当前Tag的索引
     */
    var onTagClick: (data: TimeTagInfoBean, position: Int) -> Unit = { _, _ -> }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        val data = data ?: return
        val ivTag = itemHolder.v<AppCompatImageView>(R.id.ivTag) ?: return
        val lottieStatus = itemHolder.v<LottieAnimationView>(R.id.lottieStatus) ?: return
        val tvTimeline = itemHolder.v<AppCompatTextView>(R.id.tvTimeline) ?: return
        val tvTagName = itemHolder.v<AppCompatTextView>(R.id.tvTagName) ?: return
        itemHolder.itemView.apply {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.marginStart = if (itemPosition == 0) {
                    resources.getDimensionPixelSize(R.dimen.dp_12)
                } else {
                    0
                }
                params.marginEnd = resources.getDimensionPixelSize(R.dimen.dp_6)
                layoutParams = params
            }
        }
        //左侧tag icon,右侧时间轴+标签名
        tvTimeline.text = (data.beginTime ?: 0L).formatVideoTimeBySeconds()
        tvTagName.text = data.title ?: ""

        //tag icon: type == 0 ? point : subject；交互题优先 pen
        val tagIconRes = when {
            // Order matters: an interactive-question marker gets the pen icon whatever its type;
            // otherwise a null type counts as 0 and gets the point icon.
            VideoLearnProgressCache.isInteractiveQuestionMarker(data) ->
                R.drawable.ic_video_interactive_label_pen
            (data.type ?: 0) == 0 -> R.drawable.ic_video_tag_point
            else -> R.drawable.ic_video_subject
        }
        ivTag.setImageResource(tagIconRes)

        //更新播放状态icon
        if (data.isActive) {
            //选中状态
            ivTag.isVisible = false
            lottieStatus.isVisible = true
            lottieStatus.setAnimation("lottie/audio_bar_primary_color.json")
            // Rebinding a tag that is already playing does not restart the animation from its
            // first frame.
            if (!lottieStatus.isAnimating) {
                lottieStatus.playAnimation()
            }
        } else {
            //非选中状态
            ivTag.isVisible = true
            lottieStatus.isVisible = false
            // Cancelling stops the hidden animation once the tag is no longer active.
            lottieStatus.cancelAnimation()
        }

        // Debounced so rapid repeated taps do not fire onTagClick several times; the position
        // passed is the itemPosition given to this bind.
        itemHolder.clickItemDebounce {
            onTagClick(data, itemPosition)
        }
    }

    //毫秒转换为 mm:ss，超过一小时为 HH:mm:ss
    @Suppress("SameParameterValue")
    private fun Long.formatVideoTimeBySeconds(): String {
        // Negative input is clamped to 0, and integer division drops leftover milliseconds; for
        // example 3,725,000 ms gives 3725 s, then 1 h, 2 min, 5 s and "01:02:05", while 65,000 ms
        // gives "01:05".
        val totalSeconds = this.coerceAtLeast(0) / 1000  //由<<毫秒>>转换成了<<秒>>
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        return if (hours > 0) {
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format("%02d:%02d", minutes, seconds)
        }
    }

}
