/*
 * Wraps one fragment as a no-argument function that returns that same fragment on every call.
 */
package com.lorlavio.classroom.ui.fragment

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
