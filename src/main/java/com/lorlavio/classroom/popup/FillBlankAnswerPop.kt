/*
 * A bottom sheet shown after a fill-in-the-blank practice round, showing the total time and
 * offering retry, next and exit actions through constructor callbacks. onCreate binds the layout
 * to the container's first child, and the rest of onCreate reaches the views through that binding.
 * Retry and exit dismiss the sheet before calling back. Next passes the popup itself to onNext and
 * leaves dismissing it to the caller.
 */
package com.lorlavio.classroom.popup

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.FillBlankAnswerPopBinding
import com.lxj.xpopup.core.BottomPopupView

class FillBlankAnswerPop(
    private val context: Context,
    private val answersTotalTime:String,
    private val findNextFillBlankHotspots:Boolean,
    private val onAgain:()->Unit,
    private val onNext:(popup: FillBlankAnswerPop)->Unit,
    private val onExitPractice:()->Unit,
) : BottomPopupView(context) {

    var binding: FillBlankAnswerPopBinding?=null

    override fun onCreate() {
        super.onCreate()

        binding=FillBlankAnswerPopBinding.bind(bottomPopupContainer.getChildAt(0))
        binding?.apply {
            tvTime.text="用时："+answersTotalTime
            // The next button appears only when findNextFillBlankHotspots is true.
            slNext.visibility=if(findNextFillBlankHotspots){
                View.VISIBLE
            }else{
                View.GONE
            }
            // Single debouncing drops rapid repeat taps on the same view.
            ClickUtils.applySingleDebouncing(slAgain) {
                dismiss()
                onAgain()
            }
            ClickUtils.applySingleDebouncing(slNext) {
                onNext(this@FillBlankAnswerPop)
            }
            ClickUtils.applySingleDebouncing(tvExitPractice) {
                dismiss()
                onExitPractice()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.fill_blank_answer_pop
    }

}
