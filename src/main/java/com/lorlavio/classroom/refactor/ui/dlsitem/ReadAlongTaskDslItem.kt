/*
 * Lays out one line of read-along text as a row of word cells, each with pinyin above and the
 * character below, inside a FlexboxLayout. A full bind clears the row, inflates one cell per word,
 * sizes it by item position, colours every cell from the word's read and evaluation state, then
 * sets the row's justification. A bind carrying PAYLOAD_PLAY_PROGRESS skips all rebuilding and
 * only recolours the cells already present, so it depends on an earlier full bind having added
 * them in word order. Which colour table applies depends on whether itemTag equals MODE_GRADES.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.core.extension.setMargin
import com.lorlavio.classroom.refactor.entity.LineResult
import com.lorlavio.classroom.refactor.entity.WordItem
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent

/**
 * @Desc: 跟读任务
 */
class ReadAlongTaskDslItem : BaseDslItem<LineResult>(R.layout.read_along_task_dsl_item) {

    /**
     * 文本在一个flexboxLayout内的对齐方式（JustifyContent）
     * 0：靠左 2：居中
     */
    var gravity = JustifyContent.CENTER

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        // If the layout has no flexbox_container the bind stops here and nothing is drawn or
        // coloured.
        val flexboxLayout =
            itemHolder.v<FlexboxLayout?>(R.id.flexbox_container) ?: return

        // Progress updates only recolour the existing cells: no views are inflated or removed, and
        // text size, margins and justification stay as the last full bind left them.
        if (payloads.contains(PAYLOAD_PLAY_PROGRESS)) {
            updateColorByState(itemHolder.context, flexboxLayout)
            return
        }


        // The holder is recycled, so cells from a previously bound line must be removed before
        // this line's words are added.
        flexboxLayout.removeAllViews()

        //先按靠左排列
        flexboxLayout.justifyContent = JustifyContent.FLEX_START

        // With null data or null words the container stays empty and keeps FLEX_START
        // justification.
        data?.words?.let { words ->
            val language = data?.language ?: "cn"
            // A null language falls back to "cn", so it is treated as Chinese; any other value is
            // treated as non-Chinese.
            val isChinese = language == "cn"

            // Each cell is inflated with attachToRoot false so it gets the flexbox's layout
            // params, then added explicitly below, keeping child index equal to word index.
            words.forEachIndexed { index, word ->
                val wordView =
                    LayoutInflater.from(itemHolder.context)
                        .inflate(R.layout.flex_read_along_task_item, flexboxLayout, false)
                        .apply {
                            // 查找词汇相关的子视图
                            val tvPartUp = findViewById<AppCompatTextView>(R.id.tv_part_up)
                            val tvPartBelow = findViewById<AppCompatTextView>(R.id.tv_part_below)
                            val llTaskText = findViewById<LinearLayout>(R.id.ll_task_text)

                            // 设置文本内容
                            tvPartUp.text = word.pinyin
                            tvPartBelow.text = word.character

                            // Styling depends on itemPosition, so it is reapplied on every full
                            // bind rather than kept in the layout XML.
                            bindTextStyle(
                                itemHolder.context,
                                itemPosition,
                                index,
                                words,
                                word,
                                llTaskText,
                                tvPartUp,
                                tvPartBelow,
                                isChinese
                            )

                        }

                flexboxLayout.addView(wordView)

            }

            // Colouring runs after all cells are added because updateColorByState pairs children
            // and words by index.
            updateColorByState(itemHolder.context, flexboxLayout)

            //首个item居中  其余item按gravity对齐
            if (itemPosition == 0) {
                // The first item is always centred, whatever gravity is set to.
                flexboxLayout.justifyContent = JustifyContent.CENTER
                flexboxLayout.requestLayout()
            } else {
                // gravity is read only here, so changing it takes effect on the next full bind.
                flexboxLayout.justifyContent = gravity
                flexboxLayout.requestLayout()
            }
        }
    }

    /**
     * Chooses text sizes, weight and spacing from the item's position: the first item is styled
     * larger and bold with vertical spacing, the rest smaller with a minimum cell width.
     */
    private fun bindTextStyle(
        context: Context,
        itemPosition: Int,
        index: Int,
        words: List<WordItem>,
        word: WordItem,
        llTaskText: LinearLayout,
        tvPartUp: AppCompatTextView,
        tvPartBelow: AppCompatTextView,
        isChinese: Boolean
    ) {

        if (itemPosition == 0) {
            tvPartUp.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.sp_11))
            tvPartBelow.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.sp_24))

            tvPartBelow.setTypeface(null, Typeface.BOLD)

            //最后一个词间距为0
            val margin = if (index == words.size - 1) {
                // Only the last word gets 0; with 3 words, indexes 0 and 1 get dp_12 and index 2
                // gets none.
                0
            } else {
                context.resources.getDimension(R.dimen.dp_12).toInt()
            }

            // The spacing is passed as setMargin's second argument, with 0 for the other three.
            llTaskText.setMargin(0, margin, 0, 0)
        } else {
            tvPartUp.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.sp_10))
            tvPartBelow.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.sp_20))

            tvPartBelow.setTypeface(null, Typeface.NORMAL)

            //中文非符号的词设置最小宽度
            val wordLength = if (!word.isSymbol && isChinese) {
                // Chinese words that are not symbols get at least dp_36 of width, so cells line
                // up; symbols and non-Chinese words use 0, meaning no minimum.
                context.resources.getDimensionPixelSize(R.dimen.dp_36)
            } else {
                0
            }

            llTaskText.minimumWidth = wordLength

        }
    }

    /**
     * 根据当前评分更新颜色
     */
    private fun updateColorByState(
        context: Context,
        flexboxLayout: FlexboxLayout
    ) {

        // Walks cells and words together by index and sets both texts of a cell from the same
        // word.
        data?.words?.let { words ->
            val minCount = minOf(flexboxLayout.childCount, words.size)
            // Capping at the smaller count keeps words[i] in range; with 5 cells and 4 words only
            // the first 4 cells are recoloured.
            for (i in 0 until minCount) {
                val partBelowTextView =
                    flexboxLayout.getChildAt(i).findViewById<AppCompatTextView?>(R.id.tv_part_below)
                val partUpTextView =
                    flexboxLayout.getChildAt(i).findViewById<AppCompatTextView?>(R.id.tv_part_up)

                val word = words[i]
                updateTextColor(partBelowTextView, word, context)
                updateTextColor(partUpTextView, word, context)
            }
        }
    }

    private fun updateTextColor(
        textView: AppCompatTextView?,
        word: WordItem,
        context: Context
    ) {
        // A cell missing either text view is skipped for that view only.
        textView?.let { tv ->

            val colorResId = if (isGradesMode()) {
                //分级模式按评测状态取色
                when (word.evaluationState) {
                    // In grades mode only evaluationState matters: 0 picks one colour, and any
                    // other value picks the other.
                    0 -> R.color.colorFF8E4E00
                    else -> R.color.colorFFFF554C
                }
            } else {
                when {
                    // Order matters: readState 0 or 2 takes the first colour; readState 1 with
                    // evaluationState 1 takes the highlight; everything else, e.g. readState 1
                    // with evaluationState 0, takes the last colour.
                    word.readState == 0 -> R.color.color_59000000

                    word.readState == 2 -> R.color.color_59000000
                    word.readState == 1 && word.evaluationState == 1 -> R.color.color_FFFF554C
                    else -> R.color.color_d9000000
                }
            }

            // ContextCompat.getColor resolves the resource id to a colour int for the current
            // context.
            tv.setTextColor(ContextCompat.getColor(context, colorResId))
        }
    }

    /**
     *  根据文本语言调整宽度
     */
    private fun setTextWidthBasedOnLanguage(
        context: Context,
        llTaskText: LinearLayout,
        isChinese: Boolean
    ) {
        llTaskText.layoutParams = if (isChinese) {
            LinearLayout.LayoutParams(context.resources.getDimensionPixelSize(R.dimen.dp_36), LinearLayout.LayoutParams.WRAP_CONTENT)
        } else {
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * itemTag is compared by value, so the item is in grades mode only when its tag is exactly
     * MODE_GRADES.
     */
    private fun isGradesMode(): Boolean = itemTag == MODE_GRADES

    companion object {
        const val MODE_GRADES = "READ_ALONG_GRADES"

        /**
         * Pass this as a notify payload to take the recolour-only path in onItemBind.
         */
        const val PAYLOAD_PLAY_PROGRESS = "PLAY_PROGRESS"
    }
}
