/*
 * Suspending OrderViewModel extension that sends the OrderListRequest to mService.getOrderList and
 * returns the raw response, whose type OrderListHandler accepts.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.OrderInfo
import com.lorlavio.classroom.data.OrderListRequest

suspend fun OrderViewModel.requestOrderList(request: OrderListRequest): CommonResponse<OrderInfo> {

    return mService.getOrderList(request)

}
