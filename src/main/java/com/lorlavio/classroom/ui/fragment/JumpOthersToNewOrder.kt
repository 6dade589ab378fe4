/*
 * Sets the fragment's isJumpOthers flag before anything else. It then navigates from the
 * orderDetailFragment destination to a new order detail for newOrderId, with null as the second
 * argument, and finally dismisses the payment-success popup.
 */
package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.R
import com.lorlavio.classroom.popup.PaySuccessPop
import com.lorlavio.classroom.utils.JumpUtils

class JumpOthersToNewOrder(private val fragment: OrderDetailFragment, private val pop: PaySuccessPop) : Function0<Unit> {

    override fun invoke() {
        fragment.isJumpOthers = true
        JumpUtils.jump(fragment, R.id.orderDetailFragment, OrderDetailFragmentDirections.actionOrderDetailFragmentToOrderDetailFragment(fragment.newOrderId, null))
        pop.dismiss()
    }
}
