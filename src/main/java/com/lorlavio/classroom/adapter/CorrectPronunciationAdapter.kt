/*
 * Binds pronunciation evaluation results word by word. Each row shows the word's text and, for
 * some words, its overall score in a badge. createViewBinding inflates the row and convert fills
 * it from an EvaluatorSuntoneWord.
 */
package com.lorlavio.classroom.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorlavio.classroom.base.BaseViewBindingAdapter
import com.lorlavio.classroom.base.ViewBindingHolder
import com.lorlavio.classroom.databinding.CorrectPronunciationLayoutBinding
import com.lorlavio.classroom.utils.CorrectPronunciationSuntone

/**
 * create adapter
 */
class CorrectPronunciationAdapter(context: Context,) :BaseViewBindingAdapter<CorrectPronunciationSuntone.EvaluatorSuntoneWord, CorrectPronunciationLayoutBinding>(){
    override fun convert(
        holder: ViewBindingHolder<CorrectPronunciationLayoutBinding>,
        item: CorrectPronunciationSuntone.EvaluatorSuntoneWord
    ) {
        try {
            // The badge appears only for charType 0 with a non-null overall score; for example, an
            // overall of 85 with charType 1 still hides it.
            if (item.scores?.overall!=null&&(item.charType==0)){
                holder.viewBinding.slScore.visibility=View.VISIBLE
                holder.viewBinding.tvScore.text=item.scores?.overall.toString()
            }else{
                // INVISIBLE rather than GONE keeps the badge's space, so each row keeps the same
                // size with or without a score.
                holder.viewBinding.slScore.visibility=View.INVISIBLE
            }
            // A null word shows as empty text, which also clears any text left over from a
            // recycled row.
            holder.viewBinding.tvEvaluateText.text=item.word?:""
        }catch (e:Exception){
            // Any exception during binding is printed and swallowed, leaving the row as far as it
            // got.
            e.printStackTrace()
        }

    }

    /**
     * 创建ViewBinding
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): CorrectPronunciationLayoutBinding {
        return CorrectPronunciationLayoutBinding.inflate(inflater, parent, false)
    }
}
