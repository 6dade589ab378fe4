/*
 * Producer that always returns the fragment given at construction.
 */
package com.lorlavio.classroom.ui.fragment

import androidx.fragment.app.Fragment

/**
 * 所有者片段提供者
 */
internal class OwnerFragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
