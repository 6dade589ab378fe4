/*
 * Records the delete result only on success; failures are ignored without any message.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse

internal fun BookResourcesViewModel.handleDeleteMyShelfBookResult(
    it: CommonResponse<Boolean>
) {
    if (it.isSuccess) {
        _deleteMyShelfInfo.value = it.data
    }
}
