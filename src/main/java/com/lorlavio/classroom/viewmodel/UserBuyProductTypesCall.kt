/*
 * Fetches the list of purchased-product types through owner.mService. The request takes no
 * parameters.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.BookDetailNewUserBuyProductType
import com.lorlavio.classroom.data.CommonResponse

internal class UserBuyProductTypesCall(private val owner: OrderViewModel) {
    suspend operator fun invoke(): CommonResponse<List<BookDetailNewUserBuyProductType>> =
        owner.mService.selectUserBuyProductType()
}
