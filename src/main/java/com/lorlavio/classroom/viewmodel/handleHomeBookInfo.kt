/*
 * Posts the book info to _homeBookInfo only when the response succeeded; otherwise the old value
 * stays.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.HomeBookInfoData

internal inline fun HomeViewModel.handleHomeBookInfo(response: CommonResponse<HomeBookInfoData>){
    if (response.isSuccess){
        _homeBookInfo.value = response.data
    }
}
