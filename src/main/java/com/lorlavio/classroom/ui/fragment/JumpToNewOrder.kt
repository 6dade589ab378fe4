/*
 * Navigates from the current order detail destination to another order detail for the fragment's
 * newOrderId, then dismisses the payment-success popup. Neither jump flag is touched.
 */
package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.R
import com.lorlavio.classroom.popup.PaySuccessPop
import com.lorlavio.classroom.utils.JumpUtils

class JumpToNewOrder(private val fragment: OrderDetailFragment, private val pop: PaySuccessPop) : Function0<Unit> {

    override fun invoke() {
        JumpUtils.jump(fragment, R.id.orderDetailFragment, OrderDetailFragmentDirections.actionOrderDetailFragmentToOrderDetailFragment(fragment.newOrderId, null))
        pop.dismiss()
    }
}
