/*
 * Publishes the add-book data on success; a failed response changes nothing and reports nothing.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse

internal fun BookResourcesViewModel.handleAddBookResult(
    it: CommonResponse<Boolean>
) {
    if (it.isSuccess) {
        _addBookInfo.value = it.data
    }
}
