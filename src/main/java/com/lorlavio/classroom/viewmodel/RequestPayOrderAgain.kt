/*
 * Suspending shortcut that forwards the pay-again request to mService unchanged.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.OrderDetailRequest

suspend fun OrderViewModel.requestPayOrderAgain(request: OrderDetailRequest) =
        mService.payOrderAgain(request)
