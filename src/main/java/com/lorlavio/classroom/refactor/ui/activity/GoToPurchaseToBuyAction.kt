/*
 * Wraps another no-argument function and calls it each time it is invoked.
 */
package com.lorlavio.classroom.refactor.ui.activity

class GoToPurchaseToBuyAction(private val toBuy: () -> Unit) : () -> Unit {
    override fun invoke() {
        toBuy.invoke()
    }
}
