/*
 * Handles the save study response. On success it stores the data and posts an empty event on the
 * refresh_home_book_info bus key. On failure it shows the message as a toast.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.utils.ToastCustomer
import com.jeremyliao.liveeventbus.LiveEventBus

private class SaveStudyResultHandler(
    private val viewModel: BookResourcesViewModel
) : (CommonResponse<Boolean>) -> Unit {
    override fun invoke(response: CommonResponse<Boolean>) {
        if (response.isSuccess) {
            viewModel._saveStudy.value = response.data
            LiveEventBus.get<Any>("refresh_home_book_info").post("")
        } else {
            ToastCustomer.show(response.msg)
        }
    }
}
