/*
 * Deferred action that starts payment for one fixed sales configuration through the detail
 * fragment when invoked.
 */
package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.data.SalesConfigInfo

// 发起支付
internal class PayForSalesConfig(
    private val fragment: BookResourceDetailFragment,
    private val info: SalesConfigInfo
) : () -> Unit {
    override fun invoke() {
        fragment.pay(info)
    }
}
