/*
 * Writes the purchase and permission info from a successful response into _haveAlbumElements; a
 * failed response only shows its message.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.HaveAlbumElementsInfo
import com.lorlavio.classroom.utils.ToastCustomer

/**
 * 判断资源是否购买（查询是否有单个的专辑权限）
 */
class BookResourcesViewModelHaveAlbumElementsHandler(private val viewModel: BookResourcesViewModel) :
    (CommonResponse<HaveAlbumElementsInfo>) -> Unit {
    override fun invoke(it: CommonResponse<HaveAlbumElementsInfo>) {
        if (it.isSuccess) {
            // Each success replaces the previous value with the whole info object.
            viewModel._haveAlbumElements.value = it.data
        } else {
            ToastCustomer.show(it.msg)
        }
    }
}
