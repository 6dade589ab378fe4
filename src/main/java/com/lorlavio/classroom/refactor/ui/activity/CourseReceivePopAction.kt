/*
 * No-argument function object whose invoke has no effect.
 */
package com.lorlavio.classroom.refactor.ui.activity

object CourseReceivePopAction : () -> Unit {
    override fun invoke() {
    }
}
