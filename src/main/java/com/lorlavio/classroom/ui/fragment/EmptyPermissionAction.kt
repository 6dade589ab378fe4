/*
 * A shared no-op action for callers that must supply a callback.
 */
package com.lorlavio.classroom.ui.fragment

object EmptyPermissionAction : () -> Unit {
    override fun invoke() {

    }
}
