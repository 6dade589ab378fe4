/*
 * Handles the SMS code response for LoginViewModel. When the server allows code input, it emits an
 * SmsCodeEvent through the view model's _smsCode. Any non-empty server message is shown as a toast
 * whatever the outcome.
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

class SmsCodeResultHandler(
    private val codeType: SmsCodeType,
    private val mobile: String,
    private val viewModel: LoginViewModel,
    private val requestCodeType: SmsCodeType,
) : (CommonResponse<SmsCode>) -> Unit {

    override fun invoke(response: CommonResponse<SmsCode>) {
        if (response.isSuccess) {
            val data = response.data
            // allowInput is compared with == true, so a null value counts as false. In that case
            // no event is emitted, though the message may still be toasted.
            if (data != null && data.allowInput == true) {
                LogUtils.i(
                    "smsCode success: codeType=$codeType mobile=$mobile data=${response.data}"
                )
                //允许输短信验证码，即代表发短信成功
                viewModel.viewModelScope.launch {
                    LogUtils.i(
                        "smsCode event send: codeType=$codeType mobile=$mobile"
                    )
                    // The event carries requestCodeType, while codeType appears only in the logs.
                    // Sending happens inside viewModelScope.launch, which ties it to the view
                    // model's lifetime.
                    viewModel._smsCode.send(
                        SmsCodeEvent(mobile, requestCodeType , data)
                    )
                }
            }
        }
        // Runs for both success and failure, so a successful response that has a message both
        // emits the event and shows the toast.
        response.msg?.apply {
            if (isNotEmpty()) {
                ToastCustomer.show(this, R.drawable.ic_msg_toast_white)
            }
        }
    }
}
