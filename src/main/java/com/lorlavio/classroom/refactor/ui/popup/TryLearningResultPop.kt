/*
 * Center popup that shows the time elapsed since inTime and has one bottom button that runs
 * onClickListener and then dismisses.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.PopupTryLearningResultBinding
import com.lorlavio.classroom.refactor.core.base.BaseCenterPopupView
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.utils.DateUtils

/**
 *
 * @property inTime Long 进入时间
 */
class TryLearningResultPop(context: Context, val inTime: Long) :
    BaseCenterPopupView<PopupTryLearningResultBinding>(context) {


    var onClickListener: () -> Unit = {}

    override fun getLayoutId(): Int = R.layout.popup_try_learning_result

    override fun initView() {
        // Elapsed time is taken when initView runs. For example, an inTime set 90000 ms before
        // that call passes 90000 to formatDuration.
        mBinding.tvTime.text = DateUtils.formatDuration(System.currentTimeMillis() - inTime)

        mBinding.slBottomButton.click {
            onClickListener()
            dismiss()
        }
    }
}
