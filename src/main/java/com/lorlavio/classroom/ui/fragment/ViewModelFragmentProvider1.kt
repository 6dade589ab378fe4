/*
 * Returns the fragment it was constructed with, every time it is invoked.
 */
package com.lorlavio.classroom.ui.fragment

import androidx.fragment.app.Fragment

class ViewModelFragmentProvider1(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
