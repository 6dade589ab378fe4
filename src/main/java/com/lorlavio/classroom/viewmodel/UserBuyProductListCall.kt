/*
 * Holds one query for the user's purchased products and, when invoked, fetches the matching page
 * through owner.mService.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.BookDetailNewUserBuyProductPage
import com.lorlavio.classroom.data.BookDetailNewUserBuyProductRequest
import com.lorlavio.classroom.data.CommonResponse

internal class UserBuyProductListCall(
    private val owner: OrderViewModel,
    private val request: BookDetailNewUserBuyProductRequest
) {
    /**
     * The caller gets the raw response, whether it succeeded or failed.
     */
    suspend operator fun invoke(): CommonResponse<BookDetailNewUserBuyProductPage> =
        owner.mService.selectUserBuyProduct(request)
}
