/*
 * Asks the fragment's view model to cancel the order whose id came from the navigation arguments.
 */
package com.lorlavio.classroom.ui.fragment

class CancelOrderAction(private val fragment: OrderDetailFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.viewModel.cancelOrder(fragment.orderDetailArgs.orderId)
    }
}
