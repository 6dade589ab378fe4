/*
 * Fetches the contents detail for an id via mService, returning the response unchanged.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.DetailData

suspend fun SplashViewModel.contentsDetailCall(id: Int): CommonResponse<DetailData> = mService.contentsDetail(id)
