/*
 * A deferred action that starts payment on the fragment for one sales configuration.
 */
package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.data.SalesConfigInfo

internal class PayAction(
    private val fragment: BookResourceListFragmentTemp,
    private val info: SalesConfigInfo
) : () -> Unit {
    override fun invoke() {
        fragment.pay(info)
    }
}
