package com.lorlavio.classroom.ui.fragment

import androidx.fragment.app.Fragment

/**
 * Returns the same fragment on every call, making it the view model owner.
 */
class OwnerFragmentProvider(val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
