/*
 * Yields the fragment it was constructed with each time it is invoked.
 */
package com.lorlavio.classroom.ui.fragment

import androidx.fragment.app.Fragment

class ViewModelOwnerFragmentSecond(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
