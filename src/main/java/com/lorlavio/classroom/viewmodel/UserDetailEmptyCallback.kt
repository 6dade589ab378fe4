/*
 * A single shared string callback that does nothing with its argument.
 */
package com.lorlavio.classroom.viewmodel

internal object UserDetailEmptyCallback : (String) -> Unit {
    override fun invoke(value: String) {
        // No-op
    }
}
