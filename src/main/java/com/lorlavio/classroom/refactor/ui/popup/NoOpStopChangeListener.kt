/*
 * No-argument callback for stop-setting changes; invoking it has no effect.
 */
package com.lorlavio.classroom.refactor.ui.popup

internal object NoOpStopChangeListener : (() -> Unit) {
    override fun invoke() {

    }
}
