/*
 * Runs the service's scanCodeList request for a scanned code through the view model, sending a
 * null isbn as an empty string.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.IsbnBarCodeData

private class ScanCodeListCall(private val model: SplashViewModel, private val isbn: String?){
    suspend operator fun invoke():CommonResponse<List<IsbnBarCodeData>> {
        return model.mService.scanCodeList(isbn.orEmpty())
    }
}
