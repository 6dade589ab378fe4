/*
 * A callable that has the order detail fragment's view model reload the customer list on every
 * invocation.
 */
package com.lorlavio.classroom.ui.fragment

class RefreshCustomerList(private val fragment: OrderDetailFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.getCustomerList()
    }
}
