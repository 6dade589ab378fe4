/*
 * Handles the SMS code reply. When the call succeeds and the data allows input, it sends an
 * SmsCodeEvent for the mobile number through _smsCode. It toasts any server message. codeType is
 * used only for logging. requestCodeType goes into the event.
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

class SmsCodeResponseBlock(
    private val codeType: SmsCodeType,
    private val mobile: String,
    private val viewModel: LoginViewModel,
    private val requestCodeType: SmsCodeType  // 请求的验证码类型
) : (CommonResponse<SmsCode>) -> Unit {
    override fun invoke(it: CommonResponse<SmsCode>) {
        // The safe call makes null data fail this check, so no event is sent and the later
        // it.data!! is reached only with non-null data.
        if (it.isSuccess && it.data?.allowInput==true) {
            LogUtils.i("smsCode success: codeType=${codeType} mobile=${mobile} data=${it.data}")
            // Launched in viewModelScope, so the send does not block invoke.
            viewModel.viewModelScope.launch {
                LogUtils.i("smsCode event send: codeType=${codeType} mobile=${mobile}")
                viewModel._smsCode.send(SmsCodeEvent(mobile, requestCodeType, it.data!!))  // 传递实际的验证码类型
            }
        }
        // Runs after the success branch, whatever the result, so error messages are toasted as
        // well.
        if (!it.msg.isNullOrEmpty()) {
            ToastCustomer.show(it.msg!!, R.drawable.ic_msg_toast_white)
        }
    }
}
