/*
 * Binds one classroom practice entry, where the name colour, the status icon and the count text
 * all depend on isDone. A null isDone is treated as not done. The count line shows either a
 * completed label or the question count with a suffix, capped at "999+". The count view is hidden
 * when questionNum is null. A tap hands the data to onItemClick.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import androidx.core.content.ContextCompat
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.visible
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.HotspotChapterData
import com.lorlavio.classroom.refactor.core.base.BaseDslItem

/**
 * 视频-课堂练习
 */
class VideoPracticeListDslItem :
    BaseDslItem<HotspotChapterData.PointReadingHotspot.QuestionSettings>(R.layout.item_video_practice_list) {

    var onItemClick: (HotspotChapterData.PointReadingHotspot.QuestionSettings) -> Unit = {}

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)

        val data = data ?: return

        val tvName = itemHolder.tv(R.id.tvName)
        val tvCount = itemHolder.tv(R.id.tvCount)
        val ivType = itemHolder.img(R.id.ivType)

        tvName?.text = data.name
        tvName?.setTextColor(
            ContextCompat.getColor(
                itemHolder.context, when {
                    data.isDone == true -> R.color.color_59000000
                    else -> R.color.color_d9000000
                }
            )
        )

        ivType?.setImageResource(
            when {
                data.isDone == true -> R.drawable.ic_done
                else -> R.drawable.ic_practice_transparent
            }
        )

        // This value is only used for the 999 cap; the text itself comes from questionNum.
        val count = data.questionNum ?: 0
        tvCount?.run {
            // For example, 1200 gives "999+", 12 gives "12", and null gives empty text. A count of
            // 0 gives "0", so the view still shows.
            val countText = if (count > 999) "999+" else data.questionNum?.toString() ?: ""
            if (countText.isNotEmpty()) {
                // A done entry replaces the count with the completed label, but only when
                // questionNum is non-null.
                text = when {
                    data.isDone == true -> "已完成"
                    else -> "${countText}题"
                }
                setTextColor(
                    ContextCompat.getColor(
                        itemHolder.context, when {
                            data.isDone == true -> R.color.color_59000000
                            else -> R.color.color_99000000
                        }
                    )
                )
            }
            // Visibility is set on every bind. When countText is empty, the text and colour keep
            // their previous values but the view is hidden.
            visible(countText.isNotEmpty())
        }

        itemHolder.clickItemDebounce { onItemClick(data) }
    }
}
