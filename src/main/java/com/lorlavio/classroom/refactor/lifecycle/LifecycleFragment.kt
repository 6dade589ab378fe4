/*
 * Creates LifecycleFragment instances and adds each, without a container, under FRAGMENT_TAG to an
 * activity's support fragment manager or a parent fragment's child fragment manager, both through
 * addFragment.
 */
package com.lorlavio.classroom.refactor.lifecycle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class LifecycleFragment : Fragment() {
    companion object {
        const val FRAGMENT_TAG = "LifecycleFragment"

        fun newInstance(context: AppCompatActivity?): LifecycleFragment {
            val fragment = LifecycleFragment()
            addFragment(context?.supportFragmentManager, fragment)
            return fragment
        }

        fun newInstance(context: Fragment?): LifecycleFragment {
            val fragment = LifecycleFragment()
            addFragment(context?.childFragmentManager, fragment)
            return fragment
        }

        private fun addFragment(
            fragmentManager: FragmentManager?,
            fragment: LifecycleFragment
        ) {
            // With a null host nothing is added, but the fragment is still returned.
            // commitAllowingStateLoss does not throw if the host has already saved its state.
            fragmentManager?.let {
                it.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss()
            }
        }
    }
}
