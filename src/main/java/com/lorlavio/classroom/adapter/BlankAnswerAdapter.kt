/*
 * Shows each fill-in-the-blank answer as its cropped image inside a bordered layout whose stroke
 * color signals selection and correctness. The base adapter calls createViewBinding to inflate a
 * row, then convert to bind it. convert picks the stroke color from isSelect and isCorrect. For a
 * wrong selection it also posts a runnable from createHideRunnable that clears the color 600 ms
 * later. The stroke width stays 3 dp in every state, so only the color changes.
 */
package com.lorlavio.classroom.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseViewBindingAdapter
import com.lorlavio.classroom.base.ViewBindingHolder
import com.lorlavio.classroom.data.FillBlankHotspotAnswer
import com.lorlavio.classroom.databinding.BlankAnswerLayoutBinding
import com.lorlavio.classroom.utils.getDp

/**
 * create adapter
 */
class BlankAnswerAdapter(
    var mContext: Context

) : BaseViewBindingAdapter<FillBlankHotspotAnswer, BlankAnswerLayoutBinding>() {

    override fun convert(
        holder: ViewBindingHolder<BlankAnswerLayoutBinding>,
        item: FillBlankHotspotAnswer
    ) {

        holder.viewBinding.blankRoundedImageView.setImageBitmap(item.croppedBitmap)
        // A null isSelect counts as unselected, the same as false.
        if (item.isSelect == true) {
            holder.viewBinding.slBlankAnswer.strokeWidth = getDp(3f)
            if (item.isCorrect == true) {
                holder.viewBinding.slBlankAnswer.strokeColor =
                    ContextCompat.getColor(mContext, R.color.color_FFFFA431)
            } else {
                // Wrong selection: color_FFFF554C is shown only until the delayed runnable below
                // fires and resets it to transparent.
                holder.viewBinding.slBlankAnswer.strokeColor =
                    ContextCompat.getColor(mContext, R.color.color_FFFF554C)
                holder.viewBinding.slBlankAnswer.removeCallbacks(createHideRunnable(holder.viewBinding))
                holder.viewBinding.slBlankAnswer.postDelayed(
                    createHideRunnable(holder.viewBinding),
                    600
                )
            }

        } else {
            // Unselected rows keep the same 3 dp width with a transparent color, so the border
            // width is identical across all states.
            holder.viewBinding.slBlankAnswer.strokeWidth = getDp(3f)
            holder.viewBinding.slBlankAnswer.strokeColor =
                ContextCompat.getColor(mContext, R.color.transparent)
        }
    }

    /**
     * The returned runnable holds the given binding and sets that binding's stroke color to
     * transparent whenever it runs.
     */
    fun createHideRunnable(viewBinding: BlankAnswerLayoutBinding): Runnable {
        return Runnable {
            viewBinding.slBlankAnswer.strokeColor = ContextCompat.getColor(mContext, R.color.transparent)
        }
    }

    /**
     * 创建ViewBinding
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BlankAnswerLayoutBinding {
        return BlankAnswerLayoutBinding.inflate(inflater, parent, false)
    }
}
