/*
 * Asks the fragment's view model to pay again for the order whose id came from the navigation
 * arguments.
 */
package com.lorlavio.classroom.ui.fragment

class PayOrderAgainAction(private val fragment: OrderDetailFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.viewModel.payOrderAgain(fragment.orderDetailArgs.orderId)
    }
}
