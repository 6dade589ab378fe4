/*
 * Opens the order detail for the fragment's newOrderId through the order-detail-to-order-detail
 * action with a null second argument, then closes the payment-success popup, leaving both jump
 * flags unchanged.
 */
package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.R
import com.lorlavio.classroom.popup.PaySuccessPop
import com.lorlavio.classroom.utils.JumpUtils

class JumpToNewOrderAlt(private val fragment: OrderDetailFragment, private val pop: PaySuccessPop) : Function0<Unit> {

    override fun invoke() {
        JumpUtils.jump(fragment, R.id.orderDetailFragment, OrderDetailFragmentDirections.actionOrderDetailFragmentToOrderDetailFragment(fragment.newOrderId, null))
        pop.dismiss()
    }
}
