/*
 * Function object that accepts a PayData value and ignores it.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.data.PayData

object BindListenerPayDataAction : (PayData) -> Unit {
    override fun invoke(payData: PayData) {
    }
}
