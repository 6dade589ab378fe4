/*
 * Shared action for prompts where invoke should do nothing.
 */
package com.lorlavio.classroom.refactor.ui.activity

internal object RequestPermissionNoopAction : () -> Unit {
    override fun invoke() {
        // No-op.
    }
}
