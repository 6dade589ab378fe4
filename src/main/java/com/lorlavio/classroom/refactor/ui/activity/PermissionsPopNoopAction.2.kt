package com.lorlavio.classroom.refactor.ui.activity

/**
 * Callback that deliberately ignores the call, for a permission popup button that only needs to
 * dismiss.
 */
internal object PermissionsPopNoopAction : () -> Unit {
    override fun invoke() {
        // No-op.
    }
}
