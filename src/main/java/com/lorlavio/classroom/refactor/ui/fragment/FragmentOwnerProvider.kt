/*
 * Wraps one fragment as a no-argument function that always returns that same fragment.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import androidx.fragment.app.Fragment

private class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
