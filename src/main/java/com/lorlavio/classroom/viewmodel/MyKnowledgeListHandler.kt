/*
 * Handles a knowledge list response for OrderViewModel: on success the CurseTabListInfoData list
 * is stored in _knowledgeList, otherwise the response message is shown as a toast.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.CurseTabListInfoData
import com.lorlavio.classroom.utils.ToastCustomer

internal class MyKnowledgeListHandler(private val viewModel: OrderViewModel) :
    (CommonResponse<List<CurseTabListInfoData>>) -> Unit {

    override fun invoke(it: CommonResponse<List<CurseTabListInfoData>>) {

        if (it.isSuccess) {
            viewModel._knowledgeList.value = it.data
        } else {
            ToastCustomer.show(it.msg)
        }

    }
}
