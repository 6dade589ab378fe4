/*
 * Wraps one Fragment as a no-argument function that returns it.
 */
package com.lorlavio.classroom.ui.fragment

import androidx.fragment.app.Fragment

private class FragmentOwnerProvider(private val fragment: Fragment) :
    () -> Fragment {
    override fun invoke(): Fragment = fragment
}
