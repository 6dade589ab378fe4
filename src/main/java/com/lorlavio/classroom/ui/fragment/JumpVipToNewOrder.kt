/*
 * Marks a VIP jump by setting isVipJumpOthers to true. It then navigates from orderDetailFragment
 * to the order detail for newOrderId and dismisses the payment-success popup.
 */
package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.R
import com.lorlavio.classroom.popup.PaySuccessPop
import com.lorlavio.classroom.utils.JumpUtils

class JumpVipToNewOrder(private val fragment: OrderDetailFragment, private val pop: PaySuccessPop) : Function0<Unit> {

    override fun invoke() {
        fragment.isVipJumpOthers = true
        JumpUtils.jump(fragment, R.id.orderDetailFragment, OrderDetailFragmentDirections.actionOrderDetailFragmentToOrderDetailFragment(fragment.newOrderId, null))
        pop.dismiss()
    }
}
