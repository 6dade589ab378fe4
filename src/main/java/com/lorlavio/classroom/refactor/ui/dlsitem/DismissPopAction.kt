/*
 * Wraps a CommonVerticalPop so that a no-argument call dismisses that popup.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.lorlavio.classroom.refactor.ui.popup.CommonVerticalPop

internal class DismissPopAction(private val pop: CommonVerticalPop) : () -> Unit {
    override fun invoke() {
        pop.dismiss()
    }

}
