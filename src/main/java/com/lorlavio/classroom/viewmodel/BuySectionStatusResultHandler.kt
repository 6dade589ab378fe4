/*
 * Stores the buy-section status only on success; a failed response keeps the old value and shows
 * nothing.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.BuySectionStatusData
import com.lorlavio.classroom.data.CommonResponse

internal fun BookResourcesViewModel.handleBuySectionStatusResult(
    it: CommonResponse<BuySectionStatusData>
) {
    if (it.isSuccess) {
        _buyStatusInfo.value = it.data
    }
}
