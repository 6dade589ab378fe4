/*
 * Wraps menuId, which may be null, in a parameter object and asks the service for that menu's mode
 * list. Unlike the menu requests, it builds no URL.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.PointReadMenuMode
import com.lorlavio.classroom.data.PointReadingMenuModeParam

suspend fun PointReadViewModel.requestMenuModeList(menuId: Int?): CommonResponse<PointReadMenuMode> {
    val param = PointReadingMenuModeParam(
        menuId
    )
    return mService.getMenuModeList(param)
}
