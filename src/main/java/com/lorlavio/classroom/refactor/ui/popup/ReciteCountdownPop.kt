/*
 * Shows a centered recite countdown that starts when the popup appears and stops when it closes;
 * when it finishes, it closes the popup and then calls onCountdownViewFinish.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context

import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.ReciteCountdownPopBinding
import com.lorlavio.classroom.refactor.core.base.BaseCenterPopupView

/**
 * 描述：背诵倒计时
 *
 */
class ReciteCountdownPop(val mContext: Context) :
    BaseCenterPopupView<ReciteCountdownPopBinding>(mContext) {

    /**
     * Defaults to a no-op.
     */
    var onCountdownViewFinish: () -> Unit = {}

    override fun initView() {
        mBinding.countdownView.setTitleTextColor(R.color.colorFF8E4E00)
        mBinding.countdownView.setTitleTextColor(R.color.colorFF8F18)
        mBinding.countdownView.setSound("https://cdn.companion.example/app/wp/word/begin.mp3")
        // The popup is dismissed before the callback runs.
        mBinding.countdownView.onFinish {
            dismiss()
            onCountdownViewFinish.invoke()
        }
    }

    override fun onShow() {
        super.onShow()
        mBinding.countdownView.start()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Stopping here also halts a countdown cut short by another close path.
        mBinding.countdownView.stop()
    }

    override fun getLayoutId(): Int {
        return R.layout.recite_countdown_pop
    }

}
