/*
 * Handles back from the permissions popup by sending the fragment back through back().
 */
package com.lorlavio.classroom.ui.fragment

class PermissionsPopBackAction(private val fragment: ClickReadFragment) : () -> Unit {
    override fun invoke() {
                    fragment.back()
    }
}
