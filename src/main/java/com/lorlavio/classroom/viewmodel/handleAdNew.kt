/*
 * Top-level helper that passes a successful ad response to an optional cache writer and then to
 * onSuccess; on failure nothing is called.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.HomeAdData

inline fun handleAdNew(
    response: CommonResponse<List<HomeAdData>>,
    noinline saveCache: ((List<HomeAdData>) -> Unit)?,
    onSuccess: (List<HomeAdData>) -> Unit
){
    if (response.isSuccess) {
        // Null data becomes an empty list, so both callbacks always get a non-null list, and the
        // cache is written before onSuccess runs.
        saveCache?.invoke(response.data ?: emptyList())
        onSuccess.invoke(response.data ?: emptyList())

    }
}
