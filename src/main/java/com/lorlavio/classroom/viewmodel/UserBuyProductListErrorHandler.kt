/*
 * Clears the purchased-product page when the fetch throws, so observers get an empty page rather
 * than nothing.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.BookDetailNewUserBuyProductPage

internal class UserBuyProductListErrorHandler(
    private val owner: OrderViewModel
) : (Exception) -> Boolean {
    override fun invoke(it: Exception): Boolean {
        // The empty page has an empty list and zero for both numbers.
        owner._userBuyProductPage.value = BookDetailNewUserBuyProductPage(emptyList(), 0, 0)
        return false
    }
}
