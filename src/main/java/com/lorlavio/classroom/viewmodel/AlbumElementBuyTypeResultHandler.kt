/*
 * Publishes the buy type on success; otherwise toasts the response message.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.AlbumElementBuyTypeInfo
import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.utils.ToastCustomer

internal fun BookResourcesViewModel.handleAlbumElementBuyTypeResult(
    it: CommonResponse<AlbumElementBuyTypeInfo>
) {
    if (it.isSuccess) {
        _albumElementBuyType.value = it.data
    } else {
        // The earlier buy-type value stays as it was on failure.
        ToastCustomer.show(it.msg)
    }
}
