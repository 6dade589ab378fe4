/*
 * Suspending OrderViewModel extension that fetches the customer list through mService.getCustomers
 * and returns the response unchanged.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.UserCustomerData

suspend fun OrderViewModel.requestCustomerList(): CommonResponse<List<UserCustomerData>> {

    return mService.getCustomers()

}
