/*
 * A no-op action for any place that needs a function with no arguments and no result.
 */
package com.lorlavio.classroom.ui.fragment

object PermissionsPopEmptyAction : () -> Unit {
    override fun invoke() {

    }
}
