/*
 * Dismisses the payment-success popup first and clears isVipJumpOthers afterwards, the opposite
 * order to DismissVipJump.
 */
package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.popup.PaySuccessPop

class ResumeDismissVipJump(private val pop: PaySuccessPop, private val fragment: OrderDetailFragment) : Function0<Unit> {
    override fun invoke() {
        pop.dismiss()
        fragment.isVipJumpOthers = false
    }
}
