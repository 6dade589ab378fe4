/*
 * Returns the same fragment instance every time it is invoked.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import androidx.fragment.app.Fragment

internal class FragmentProducer(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke() = fragment
}
