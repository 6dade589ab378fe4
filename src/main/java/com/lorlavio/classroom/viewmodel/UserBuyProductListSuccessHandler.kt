/*
 * Turns a purchased-product page response into a non-null _userBuyProductPage value. On success it
 * stores the page and uses an empty page if the data is null. On failure it shows the message and
 * also stores an empty page.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.BookDetailNewUserBuyProductPage
import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.utils.ToastCustomer

internal class UserBuyProductListSuccessHandler(
    private val owner: OrderViewModel
) : (CommonResponse<BookDetailNewUserBuyProductPage>) -> Unit {
    override fun invoke(it: CommonResponse<BookDetailNewUserBuyProductPage>) {
        if (it.isSuccess) {
            // A success without data still publishes an empty page, for example
            // BookDetailNewUserBuyProductPage(emptyList(), 0, 0).
            owner._userBuyProductPage.value = it.data ?: BookDetailNewUserBuyProductPage(emptyList(), 0, 0)
        } else {
            ToastCustomer.show(it.msg)
            // Failure clears the page instead of keeping an older one.
            owner._userBuyProductPage.value = BookDetailNewUserBuyProductPage(emptyList(), 0, 0)
        }
    }
}
