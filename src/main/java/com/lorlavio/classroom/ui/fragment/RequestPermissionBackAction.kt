/*
 * Handles back from the permission request by calling the fragment's back().
 */
package com.lorlavio.classroom.ui.fragment

class RequestPermissionBackAction(private val fragment: ClickReadFragment) : () -> Unit {
    override fun invoke() {
        fragment.back()
    }
}
