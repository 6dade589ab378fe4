/*
 * Builds a PayPop from the list, lets popup configure it, then shows it via showT at view.
 */
package com.lorlavio.classroom.popup

import android.content.Context
import android.view.View

import com.lorlavio.classroom.data.PayData

fun Context.showPayPop(list:ArrayList<PayData>, view: View, popup: (pop:PayPop)->Unit) {
    val pop = PayPop(
        this,
        list
    )
    popup(pop)
    pop.showT(view)
}
