/*
 * Applies a resource-list response to the shared view model: a successful list replaces the value
 * of _bookResourceListInfo, while a failure only shows its message and leaves the old value in
 * place.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.utils.ToastCustomer

/**
 * 获取专辑下资源列表
 */
class BookResourcesViewModelGetResourceListDataHandler(private val viewModel: BookResourcesViewModel) :
    (CommonResponse<List<AudioAlbum>>) -> Unit {
    override fun invoke(it: CommonResponse<List<AudioAlbum>>) {
        if (it.isSuccess) {
            viewModel._bookResourceListInfo.value = it.data
        } else {
            ToastCustomer.show(it.msg)
        }
    }
}
