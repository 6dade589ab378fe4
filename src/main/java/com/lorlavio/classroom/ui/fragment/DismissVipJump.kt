/*
 * Clears the fragment's isVipJumpOthers flag and then closes the payment-success popup, without
 * navigating anywhere.
 */
package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.popup.PaySuccessPop

class DismissVipJump(private val fragment: OrderDetailFragment, private val pop: PaySuccessPop) : Function0<Unit> {
    override fun invoke() {
        fragment.isVipJumpOthers = false
        pop.dismiss()
    }
}
