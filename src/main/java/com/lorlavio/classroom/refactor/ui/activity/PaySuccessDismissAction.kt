/*
 * Closes the pay-success popup it was built with when invoked.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.popup.PaySuccessPop

class PaySuccessDismissAction(private val pop: PaySuccessPop) : () -> Unit {
    override fun invoke() {
        pop.dismiss()
    }
}
