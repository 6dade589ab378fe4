/*
 * Function object for a VIP detail response: on success the PrivacyInfo in result.data is written
 * to _vipDetail, otherwise result.msg goes to ToastCustomer.show and _vipDetail is untouched.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.PrivacyInfo
import com.lorlavio.classroom.utils.ToastCustomer

class VipDetailResultHandler(private val viewModel: OrderViewModel): (CommonResponse<PrivacyInfo>) -> Unit {
    override fun invoke(result: CommonResponse<PrivacyInfo>) {
        if (result.isSuccess) {
            viewModel._vipDetail.value = result.data
        } else {
            ToastCustomer.show(result.msg)
        }
     }
}
