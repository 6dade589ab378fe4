/*
 * Owner-producer lambda that always returns the fragment it was built with.
 */
package com.lorlavio.classroom.ui.fragment

import androidx.fragment.app.Fragment

class ViewModelsFragmentProviderC(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
