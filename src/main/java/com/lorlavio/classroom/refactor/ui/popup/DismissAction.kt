/*
 * Dismiss callback with one shared instance that does nothing when invoked.
 */
package com.lorlavio.classroom.refactor.ui.popup

internal object DismissAction : () -> Unit {
    override fun invoke() {
    }
}
