/*
 * Holds a sales config until invoked, then hands it to the fragment's pay method.
 */
package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.data.SalesConfigInfo

class PaySalesConfigAction(private val fragment: ResourceExceptionFragment, private val info: SalesConfigInfo) : () -> Unit {
    override fun invoke(): Unit {
        fragment.pay(info)
    }
}
