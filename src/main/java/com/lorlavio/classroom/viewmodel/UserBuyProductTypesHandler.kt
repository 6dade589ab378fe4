/*
 * Stores a purchased-product types response as a non-null list. It falls back to an empty list for
 * missing data or for a failed response, and shows the message on failure.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.BookDetailNewUserBuyProductType
import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.utils.ToastCustomer

internal class UserBuyProductTypesHandler(
    private val owner: OrderViewModel
) : (CommonResponse<List<BookDetailNewUserBuyProductType>>) -> Unit {
    override fun invoke(it: CommonResponse<List<BookDetailNewUserBuyProductType>>) {
        if (it.isSuccess) {
            // A null list in a successful response becomes emptyList().
            owner._userBuyProductTypes.value = it.data ?: emptyList()
        } else {
            ToastCustomer.show(it.msg)
            // Failure clears the types so that old entries do not remain.
            owner._userBuyProductTypes.value = emptyList()
        }
    }
}
