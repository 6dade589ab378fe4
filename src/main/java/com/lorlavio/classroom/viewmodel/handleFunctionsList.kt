/*
 * Applies a successful function-list response to both repo and _appFunctionData; a failed response
 * changes neither.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.AppFunctionData
import com.lorlavio.classroom.data.CommonResponse

internal inline fun HomeViewModel.handleFunctionsList(response: CommonResponse<List<AppFunctionData>>){
    if (response.isSuccess) {
        // repo gets an empty list for null data, while the LiveData on the next line may receive
        // null.
        repo.appFunctionData = response.data ?: emptyList()
        _appFunctionData.value = response.data
    }
}
