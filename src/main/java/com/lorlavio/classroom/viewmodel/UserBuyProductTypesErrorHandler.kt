/*
 * Sets _userBuyProductTypes to an empty list whenever the types request throws.
 */
package com.lorlavio.classroom.viewmodel

internal class UserBuyProductTypesErrorHandler(
    private val owner: OrderViewModel
) : (Exception) -> Boolean {
    override fun invoke(it: Exception): Boolean {
        owner._userBuyProductTypes.value = emptyList()
        return false
    }
}
