/*
 * Returns the fragment it was built with on every call.
 */
package com.lorlavio.classroom.ui.fragment

import androidx.fragment.app.Fragment

class FragmentSupplier10(val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
