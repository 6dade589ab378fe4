/*
 * Stores the free-receive outcome on success; on failure shows the response message in a toast
 * instead.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.utils.ToastCustomer

internal fun BookResourcesViewModel.handleAlbumElementFreeReceiveResult(
    it: CommonResponse<Boolean>
) {
    if (it.isSuccess) {
        _albumElementFreeReceive.value = it.data
    } else {
        ToastCustomer.show(it.msg)
    }
}
