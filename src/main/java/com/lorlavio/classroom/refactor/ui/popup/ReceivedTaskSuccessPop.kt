/*
 * Center popup confirming that an activity task was received. When isFreeJoin is true, it swaps
 * the text image for the free-receive drawable. Tapping clClockPlan dismisses and then calls
 * onClockPlan, while the close icon only dismisses.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.ReceivedTaskSuccessPopBinding
import com.lorlavio.classroom.refactor.core.base.BaseCenterCustomerPopupView
import com.lorlavio.classroom.refactor.core.extension.click

/**
 * 领取活动任务成功弹窗
 */
class ReceivedTaskSuccessPop(val mContext: Context, private val isFreeJoin: Boolean = false) :
    BaseCenterCustomerPopupView<ReceivedTaskSuccessPopBinding>(mContext) {

    /**
     * Defaults to a no-op, so without a listener the tap only closes.
     */
    var onClockPlan:(()->Unit) = {}

    override fun getLayoutId(): Int {
        return R.layout.received_task_success_pop
    }

    override fun initView() {
        if (isFreeJoin) {
            mBinding.ivReceivedText.setImageResource(R.drawable.img_free_receive_text)
        }

        mBinding.clClockPlan.click {
            dismiss()
            onClockPlan.invoke()
        }
        mBinding.ivClose.click { dismiss() }
    }

}
