/*
 * Handles a menu-list response. It publishes the response data to _muLuListData only when
 * isSuccess is true and ignores failed responses.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.PointReadingMenu

class MenuListDataSuccessHandler(private val viewModel: PointReadViewModel) : (CommonResponse<PointReadingMenu>) -> Unit {
    override fun invoke(response: CommonResponse<PointReadingMenu>) {
        if (response.isSuccess) {
            viewModel._muLuListData.value = response.data
        }
    }
}
