/*
 * Provides do-nothing callbacks for places that require a function but need no action.
 */
package com.lorlavio.classroom.refactor.ui.activity

/**
 * 权限弹窗无操作占位。
 */
object PermissionsPopNoOpAction : () -> Unit {
    override fun invoke() {
    }
}

internal object PermissionsPopNoopAction : () -> Unit {
    override fun invoke() {
        // No-op.
    }
}
