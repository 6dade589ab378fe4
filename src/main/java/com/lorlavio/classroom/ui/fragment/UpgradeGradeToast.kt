package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.utils.ToastCustomer

/**
 * Shared handler that shows the default toast with no arguments.
 */
internal object UpgradeGradeToast : () -> Unit {
    override fun invoke() {
        ToastCustomer.show()
    }
}
