/*
 * Zero-argument callback that calls ToastCustomer.show() with no message argument.
 */
package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.utils.ToastCustomer

private object AdLinkJumpToastD : () -> Unit {
    override fun invoke() {
        ToastCustomer.show()
    }
}
