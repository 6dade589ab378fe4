package com.lorlavio.classroom.viewmodel

internal class PayInfoErrorHandler(private val viewModel: OrderViewModel) :
    (Exception) -> Boolean {

    /**
     * Toggles the same flag as the success path so loading ends on errors too; returning false
     * leaves the exception unhandled here.
     */
    override fun invoke(it: Exception): Boolean {

        // Flip the flag so observers are notified on every failure
        viewModel.dismissLoading.value = viewModel.dismissLoading.value != true

        return false

    }
}
