/*
 * Requests the buy-section status for the given id and returns the service response unchanged.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.BuySectionStatusData
import com.lorlavio.classroom.data.CommonResponse

internal suspend fun BookResourcesViewModel.buySectionStatusCall(id: Int): CommonResponse<BuySectionStatusData> {
    return mService.getBuySectionStatus(id)
}
