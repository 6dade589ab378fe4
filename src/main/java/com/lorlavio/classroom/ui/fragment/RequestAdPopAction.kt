/*
 * Wraps a stored action so that invoking this object runs it; because the field is a var, the
 * action can be replaced.
 */
package com.lorlavio.classroom.ui.fragment

private class RequestAdPopAction(
    var requestAdPop: () -> Unit
) : () -> Unit {
    override fun invoke() {
        requestAdPop()
    }
}
