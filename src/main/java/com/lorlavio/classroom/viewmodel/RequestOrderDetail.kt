/*
 * Suspending OrderViewModel extension that passes the OrderDetailRequest to
 * mService.getOrderDetail and returns the raw response, whose type OrderDetailHandler accepts.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.OrderDetailInfoData
import com.lorlavio.classroom.data.OrderDetailRequest

suspend fun OrderViewModel.requestOrderDetail(request: OrderDetailRequest): CommonResponse<OrderDetailInfoData> {

    return mService.getOrderDetail(request)

}
