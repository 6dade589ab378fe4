/*
 * Handles the content detail response for share links. On success the detail goes into the view
 * model's share link LiveData. On failure the message is shown as a toast.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.DetailData
import com.lorlavio.classroom.utils.ToastCustomer

private class ShareLinkInfoResultHandler(
    private val viewModel: BookResourcesViewModel
) : (CommonResponse<DetailData>) -> Unit {
    override fun invoke(response: CommonResponse<DetailData>) {
        if (response.isSuccess) {
            viewModel._shareLinkInfo.value = response.data
        } else {
            ToastCustomer.show(response.msg)
        }
    }
}
