/*
 * Goes back one screen by popping the navigation back stack when a previous entry exists, and
 * otherwise finishes the host activity because nothing is left to pop.
 */
package com.lorlavio.classroom.ui.fragment

import androidx.navigation.fragment.findNavController

class NavigateBackAction(private val fragment: ClickReadFragment) : () -> Unit {
    override fun invoke() {
                    if (fragment.findNavController().previousBackStackEntry != null) {
                        fragment.findNavController().popBackStack()
                    } else {
                        fragment.requireActivity().finish()
                    }
    }
}
