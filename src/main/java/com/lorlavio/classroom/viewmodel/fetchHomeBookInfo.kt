/*
 * Suspending HomeViewModel extension that asks mService for the home book info and returns it.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.HomeBookInfoData

suspend inline fun HomeViewModel.fetchHomeBookInfo():CommonResponse<HomeBookInfoData>{
    return mService.getHomeBookInfo()
}
