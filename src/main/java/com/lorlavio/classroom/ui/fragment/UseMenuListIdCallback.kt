/*
 * Wraps another callback and passes each call straight through to it.
 */
package com.lorlavio.classroom.ui.fragment

class UseMenuListIdCallback(private val useMenuListId: () -> Unit) : () -> Unit {
    override fun invoke() {
        useMenuListId()
    }
}
