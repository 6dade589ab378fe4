/*
 * Lays out one LineResult, a poem line, as a row of word views in a FlexboxLayout, with pinyin
 * above each character. The UseMode is read once from itemTag. Text size, margins and row
 * alignment depend on that mode and on whether the line is the title at position 0, an author line
 * or a body line. After the word views are built, updateColorByState walks the flexbox children in
 * step with the words list and applies colors through updateTextColor. In AUDIO_SUBTITLES_MODE it
 * also sets size and weight. A bind that carries the ANCIENT_POEM_REFRESH_PROGRESS payload skips
 * the rebuild and only restyles the children already in the flexbox, so it depends on an earlier
 * full bind having added them.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.gone
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.AncientPoemWordItemBinding
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.core.extension.setMargin
import com.lorlavio.classroom.refactor.entity.LineResult
import com.lorlavio.classroom.refactor.entity.ReadStatus
import com.lorlavio.classroom.refactor.entity.UseMode
import com.lorlavio.classroom.refactor.entity.WordItem
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent

class AncientPoemReciteDslItem : BaseDslItem<LineResult>(R.layout.read_along_task_dsl_item) {
    /**
     * Set on the first bind and then kept for the life of this item, so a later change to itemTag
     * has no effect on the mode.
     */
    private lateinit var useMode: UseMode
    /**
     * Used as the row alignment only in AUDIO_SUBTITLES_MODE; the other modes always set their own
     * fixed alignment.
     */
    var gravity = JustifyContent.CENTER
    companion object {
        /**
         * Payload that asks only for colors and read-state styling to be reapplied, without
         * inflating the words again.
         */
        val ANCIENT_POEM_REFRESH_PROGRESS = "ANCIENT_POEM_REFRESH_PROGRESS"
    }
    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        // Checking isInitialized keeps the mode from being looked up again on every rebind or
        // partial refresh.
        if (!::useMode.isInitialized) {
            useMode = UseMode.getMode(itemTag)
        }
        val parent = itemHolder.v<FlexboxLayout>(R.id.flexbox_container) ?: return

        // A partial refresh restyles the existing children in place; child i is matched to
        // words[i], so the views must come from a full bind of the same data.
        if (payloads.contains(ANCIENT_POEM_REFRESH_PROGRESS)) {
            updateColorByState(itemHolder.context, parent)
            return
        }
        // Clearing first stops a recycled holder from keeping the words of an earlier line; the
        // clearing runs before the null checks, so null data or null words leave the row empty.
        parent.removeAllViews()
        val songsItem = data ?: return
        val wordList = songsItem.words ?: return
        for ((index, item) in wordList.withIndex()) {

            val itemView = DataBindingUtil.inflate<AncientPoemWordItemBinding>(
                LayoutInflater.from(itemHolder.context),
                R.layout.ancient_poem_word_item,
                parent,
                false
            )

            // In READ_PRERARE the character line is hidden, and the pinyin line is hidden as well;
            // pinyin is also hidden whenever it is empty.
            itemView.tvPartBelow.gone(item.readState == ReadStatus.READ_PRERARE)
            itemView.tvPartUp.gone(item.readState == ReadStatus.READ_PRERARE || item.pinyin.isEmpty())

            // The underline shows only in RECITE_MODE, for a word that has pinyin and is in
            // READ_PRERARE or READ_PREPARE_PROMPT; in every other case it is gone.
            itemView.tvUnderline.gone(
                !((item.readState == ReadStatus.READ_PRERARE || item.readState == ReadStatus.READ_PREPARE_PROMPT)
                        && (useMode == UseMode.RECITE_MODE && item.pinyin.isNotEmpty()))
            )

            itemView.tvPartUp.text = item.pinyin
            itemView.tvPartBelow.text = item.character

            // Audio-subtitle layout uses smaller base sizes of 18 and 10, and sets the spacing
            // between words from their neighbours.
            if (useMode == UseMode.AUDIO_SUBTITLES_MODE) {
                itemView.tvPartBelow.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    itemHolder.context.resources.getDimension(R.dimen.sp_18)
                )
                itemView.tvPartUp.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    itemHolder.context.resources.getDimension(R.dimen.sp_10)
                )
                itemView.tvPartBelow.setMargin(0, 0, 0, 0)
                itemView.tvPartBelow.setTypeface(null, Typeface.NORMAL)
                val size = wordList.size
                // The gap before a word is dp_12 only when this word and the previous one both
                // have pinyin and neither is a symbol; otherwise it is dp_6. For example, two
                // plain characters get dp_12, but a punctuation mark after a character gets dp_6.
                val resId = if (index > 0 && wordList[index - 1].pinyin
                        .isNotEmpty() && item.pinyin.isNotEmpty()
                ) {
                    if (!wordList[index - 1].isSymbol && !item.isSymbol) {
                        R.dimen.dp_12
                    } else {
                        R.dimen.dp_6
                    }
                } else {
                    R.dimen.dp_6
                }

                itemView.clRoot.setMargin(
                    0,
                    if (item.isSymbol || (index + 1 < size && wordList[index + 1].isSymbol)) {
                        0
                    } else {
                        itemHolder.context.resources.getDimension(resId).toInt()
                    },
                    0,
                    0
                )
                // This margin goes on the clRoot found through the holder, not on the inflated
                // word view's clRoot.
                itemHolder.v<ConstraintLayout>(R.id.clRoot)
                    ?.setMargin(
                        0,
                        0,
                        0,
                        itemHolder.context.resources.getDimensionPixelSize(R.dimen.dp_14)
                    )
                parent.justifyContent = gravity
            } else {
                // The adapter item at position 0 is styled as a title: 24 and bold, centered, with
                // dp_12 between words.
                if (itemPosition == 0) {
                    itemView.tvPartBelow.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        itemHolder.context.resources.getDimension(R.dimen.sp_24)
                    )
                    itemView.tvPartBelow.setTypeface(null, Typeface.BOLD)
                    itemView.clRoot.setMargin(
                        0,
                        if (index == wordList.size - 1) {
                            0
                        } else {
                            itemHolder.context.resources.getDimension(R.dimen.dp_12)
                                .toInt()
                        },
                        0,
                        0
                    )
                    parent.justifyContent = JustifyContent.CENTER
                } else {
                    // An author line is small (14), normal weight and centered, with a dp_12
                    // margin on each character.
                    if (songsItem.isAuthor) {
                        itemView.tvPartBelow.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            itemHolder.context.resources.getDimension(R.dimen.sp_14)
                        )
                        itemView.tvPartBelow.setTypeface(null, Typeface.NORMAL)
                        itemView.tvPartBelow.setMargin(
                            0, 0, 0,
                            itemHolder.context.resources.getDimension(R.dimen.dp_12).toInt()
                        )
                        parent.justifyContent = JustifyContent.CENTER
                    } else {
                        // A body line is 20 and aligned to the start of the row.
                        itemView.tvPartBelow.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            itemHolder.context.resources.getDimension(R.dimen.sp_20)
                        )
                        itemView.tvPartBelow.setTypeface(null, Typeface.NORMAL)
                        // Each non-symbol word takes at least dp_46 of width, while a symbol takes
                        // only its own width.
                        itemView.clRoot.setMinWidth(
                            if (!item.isSymbol) {
                                itemHolder.context.resources.getDimensionPixelSize(R.dimen.dp_46)
                            } else {
                                0
                            }
                        )

                        parent.justifyContent = JustifyContent.FLEX_START
                    }
                }
            }
            parent.addView(itemView.root)
            // This runs after every addView and restyles all children added so far, so the last
            // pass covers every word in the line.
            updateColorByState(itemHolder.context, parent)
        }

    }

    /**
     * 根据状态更新文字颜色
     */
    private fun updateColorByState(context: Context, flexboxLayout: FlexboxLayout) {
        val wordList = data?.words ?: return
        // Each child index is used as an index into wordList, so there must not be more children
        // than words.
        for ((index, _) in flexboxLayout.children.withIndex()) {
            val item = wordList[index]
            val tv2 =
                flexboxLayout.getChildAt(index).findViewById<AppCompatTextView>(R.id.tv_part_below)
            val tv1 =
                flexboxLayout.getChildAt(index).findViewById<AppCompatTextView>(R.id.tv_part_up)
            // READ_PREPARE_PROMPT applies one fixed color to both lines and skips the
            // mode-specific size, weight and color logic.
            if (item.readState == ReadStatus.READ_PREPARE_PROMPT) {
                val color = ContextCompat.getColor(context, R.color.color000059)
                tv1.setTextColor(color)
                tv2.setTextColor(color)
            } else {
                // In audio-subtitle mode a READ_COMPLETE word grows to 20 and 11 and turns bold.
                // Any other state goes back to 18 and 10, normal weight, so restyling also undoes
                // an earlier emphasis.
                if (useMode == UseMode.AUDIO_SUBTITLES_MODE) {
                    tv2?.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        if (item.readState == ReadStatus.READ_COMPLETE) {
                            context.resources.getDimension(R.dimen.sp_20)
                        } else {
                            context.resources.getDimension(R.dimen.sp_18)
                        }
                    )
                    tv1?.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        if (item.readState == ReadStatus.READ_COMPLETE) {
                            context.resources.getDimension(R.dimen.sp_11)
                        } else {
                            context.resources.getDimension(R.dimen.sp_10)
                        }
                    )
                    tv2?.setTypeface(
                        null,
                        if (item.readState == ReadStatus.READ_COMPLETE) {
                            Typeface.BOLD
                        } else {
                            Typeface.NORMAL
                        }
                    )
                    tv1?.setTypeface(
                        null,
                        if (item.readState == ReadStatus.READ_COMPLETE) {
                            Typeface.BOLD
                        } else {
                            Typeface.NORMAL
                        }
                    )
                }
                updateTextColor(tv2, item, context)
                updateTextColor(tv1, item, context)
            }

        }
    }


    /**
     * 更新单个文本的颜色
     */
    private fun updateTextColor(
        tv: AppCompatTextView?,
        word: WordItem,
        context: Context
    ) {
        if (tv == null) return
        // The color is picked first by read state and then, for most states, by UseMode.
        val color = when (word.readState) {
            ReadStatus.NOT_READ -> {
                ContextCompat.getColor(
                    context, when (useMode) {
                        // A word not yet read is drawn transparent in recite mode, so the text
                        // stays hidden although it keeps its space.
                        UseMode.RECITE_MODE -> R.color.transparent
                        UseMode.AUDIO_SUBTITLES_MODE -> R.color.color_B3000000
                        UseMode.RECITE_RESULT_MODE -> R.color.colorFF554C
                        else -> R.color.color_d9000000
                    }
                )
            }

            ReadStatus.READ_COMPLETE -> {
                ContextCompat.getColor(
                    context, when (useMode) {
                        UseMode.RECITE_MODE -> {
                            // When a word is finished in recite or result mode,
                            // isEvaluationCorrect picks between the normal color and colorFF554C.
                            if (word.isEvaluationCorrect) {
                                R.color.color_d9000000
                            } else {
                                R.color.colorFF554C
                            }
                        }

                        UseMode.AUDIO_SUBTITLES_MODE,
                        UseMode.AUTO_READ_MODE -> R.color.color_ffff8912

                        UseMode.RECITE_RESULT_MODE -> {
                            if (word.isEvaluationCorrect) {
                                R.color.colorFF8E4E00
                            } else {
                                R.color.colorFF554C
                            }
                        }

                        else -> R.color.color_d9000000
                    }
                )
            }

            ReadStatus.READ_PROMPT -> {
                ContextCompat.getColor(
                    context, if (!word.isSymbol) {
                        R.color.color000059
                    } else {
                        R.color.color_d9000000
                    }
                )
            }

            ReadStatus.READ_PRERARE -> {
                ContextCompat.getColor(
                    context, R.color.color_d9000000
                )
            }

            else -> {
                // Any other state follows the NOT_READ rules in recite and result modes
                // (transparent, or by correctness), and in every other mode it falls back to the
                // default color.
                ContextCompat.getColor(
                    context,
                    when (useMode) {
                        UseMode.RECITE_MODE -> R.color.transparent
                        UseMode.RECITE_RESULT_MODE -> {
                            if (word.isEvaluationCorrect) {
                                R.color.colorFF8E4E00
                            } else {
                                R.color.colorFF554C
                            }
                        }

                        else -> R.color.color_d9000000
                    }
                )
            }
        }
        tv.setTextColor(color)
    }
}
