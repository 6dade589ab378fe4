/*
 * Bottom popup for picking a total number of minutes, starting from the constructor's value. Each
 * value the picker settles on overwrites time, and confirm sends the latest value to
 * onConfirmListener before dismissing.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.PopPlayStopTimePickerBinding
import com.lorlavio.classroom.refactor.core.base.BaseBottomPopupView
import com.lorlavio.classroom.refactor.core.extension.click

class PlayStopTimePicker(context: Context, private var time: Int) :
    BaseBottomPopupView<PopPlayStopTimePickerBinding>(context) {

    /**
     * Defaults to a no-op, so confirming without a listener only closes the popup.
     */
    var onConfirmListener: ((Int) -> Unit) = {}

    override fun getLayoutId(): Int {
        return R.layout.pop_play_stop_time_picker
    }

    override fun initView() {
        mBinding.pickerTime.setTotalMinutes(time, false, true)
        mBinding.pickerTime.onTotalMinutesSettled = { totalMinutes -> time = totalMinutes }
        mBinding.imgClose.click { dismiss() }
        mBinding.tvConfirm.click {
            onConfirmListener.invoke(time)
            dismiss()
        }
    }

}
