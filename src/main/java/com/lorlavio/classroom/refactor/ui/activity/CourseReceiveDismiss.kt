/*
 * Stateless no-op callback for places that need a dismiss listener but should do nothing.
 */
package com.lorlavio.classroom.refactor.ui.activity

private object CourseReceiveDismiss : () -> Unit {
    override fun invoke() = Unit
}
