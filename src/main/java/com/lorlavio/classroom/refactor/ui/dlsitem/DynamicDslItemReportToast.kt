/*
 * Shows a toast saying the appeal succeeded and awaits manual review.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.lorlavio.classroom.utils.ToastCustomer

object DynamicDslItemReportToast : () -> Unit {
    override fun invoke() {
        ToastCustomer.show("申诉成功,请等待人工审核")
    }
}
