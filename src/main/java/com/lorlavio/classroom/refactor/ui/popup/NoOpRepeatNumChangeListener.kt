/*
 * No-argument callback for repeat-count changes; invoking it has no effect.
 */
package com.lorlavio.classroom.refactor.ui.popup

internal object NoOpRepeatNumChangeListener : (() -> Unit) {
    override fun invoke() {

    }
}
