/*
 * Handles the password-reset SMS code reply. On success it sends an SmsCodeEvent through the view
 * model's _smsCode, and it shows any server message as a toast. codeType appears only in log
 * lines. requestCodeType is the type carried in the event.
 */
package com.lorlavio.classroom.viewmodel

import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.SmsCode
import com.lorlavio.classroom.data.SmsCodeEvent
import com.lorlavio.classroom.data.SmsCodeType
import com.lorlavio.classroom.utils.ToastCustomer

import kotlinx.coroutines.launch

class ResetPasswordCodeResponseBlock(
    private val codeType: SmsCodeType,
    private val mobile: String,
    private val viewModel: LoginViewModel,
    private val requestCodeType: SmsCodeType
) : (CommonResponse<SmsCode>) -> Unit {
    override fun invoke(it: CommonResponse<SmsCode>) {
        // An event is sent only on success with data whose allowInput is true.
        if (it.isSuccess && it.data != null && it.data?.allowInput==true) {
            LogUtils.i("smsCode success: codeType=${codeType} mobile=${mobile} data=${it.data}")
            // The send runs in a coroutine launched in viewModelScope, so invoke returns without
            // waiting for it.
            viewModel.viewModelScope.launch {
                LogUtils.i("smsCode event send: codeType=${codeType} mobile=${mobile}")
                viewModel._smsCode.send(SmsCodeEvent(mobile, requestCodeType, it.data!!))
            }
        }
        // The toast does not depend on success, so a failed call's message is shown too.
        if (!it.msg.isNullOrEmpty()) {
            ToastCustomer.show(it.msg!!, R.drawable.ic_msg_toast_white)
        }
    }
}
