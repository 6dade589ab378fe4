/*
 * Returns the same captured fragment on every call, as a supplier function.
 */
package com.lorlavio.classroom.ui.fragment

import androidx.fragment.app.Fragment

class InlinedFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
