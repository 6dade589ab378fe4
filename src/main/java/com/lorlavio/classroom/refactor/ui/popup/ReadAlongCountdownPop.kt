/*
 * Center popup with a countdown that starts each time the popup is shown and stops when it is
 * dismissed. When the countdown finishes, the popup dismisses itself first and then calls
 * onCountdownViewFinish.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.ReadAlongCountdownPopBinding
import com.lorlavio.classroom.refactor.core.base.BaseCenterPopupView

class ReadAlongCountdownPop(val mContext: Context) :
    BaseCenterPopupView<ReadAlongCountdownPopBinding>(mContext) {

    var onCountdownViewFinish:(()->Unit) = {}

    override fun getLayoutId(): Int {
        return R.layout.read_along_countdown_pop
    }

    override fun initView() {
        // The sound is set in initView, before onShow starts the countdown.
        mBinding.countdownView.setSound("https://cdn.classroom-media.example/app/wp/word/begin.mp3")
        mBinding.countdownView.onFinish {
            dismiss()
            onCountdownViewFinish.invoke()
        }
    }

    override fun onShow()
    {
        super.onShow()

        mBinding.countdownView.start()
    }

    override fun onDismiss()
    {
        super.onDismiss()

        // Runs after every dismissal, including the self-dismiss on finish.
        mBinding.countdownView.stop()
    }

}
