/*
 * Suspending call that fetches the rank detail for an id through the model's service.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.DetailData

suspend fun fetchRankDetail(model: SplashViewModel, id: Int): CommonResponse<DetailData> {
    return model.mService.rankDetail(id)
}
