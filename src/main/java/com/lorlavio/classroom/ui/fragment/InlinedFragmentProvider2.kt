/*
 * Supplies the fragment given at construction, unchanged, on each invoke.
 */
package com.lorlavio.classroom.ui.fragment

import androidx.fragment.app.Fragment

class InlinedFragmentProvider2(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
