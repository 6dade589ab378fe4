/*
 * Function object for the VIP SKU list response: a success replaces _vipSkuList with the whole
 * list from result.data, while a failure passes result.msg to ToastCustomer.show and keeps the old
 * list.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.VipInfoData
import com.lorlavio.classroom.utils.ToastCustomer

class VipSkuListResultHandler(private val viewModel: OrderViewModel) :
       (CommonResponse<List<VipInfoData>>) -> Unit {
    override fun invoke(result: CommonResponse<List<VipInfoData>>) {
        if (result.isSuccess) {
            viewModel._vipSkuList.value = result.data
        } else {
            ToastCustomer.show(result.msg)
        }
     }
}
