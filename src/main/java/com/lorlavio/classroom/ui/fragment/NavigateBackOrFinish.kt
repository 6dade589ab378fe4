/*
 * Back action for the detail fragment: pops the navigation stack when an earlier entry exists,
 * otherwise finishes the host activity.
 */
package com.lorlavio.classroom.ui.fragment

import androidx.navigation.fragment.findNavController

// 判断当前有没有返回栈
internal class NavigateBackOrFinish(
    private val fragment: BookResourceDetailFragment
) : () -> Unit {
    override fun invoke() {
        if (fragment.findNavController().previousBackStackEntry != null) {
            fragment.findNavController().popBackStack()
        } else {
            fragment.requireActivity().finish()
        }
    }
}
