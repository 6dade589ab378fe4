package com.lorlavio.classroom.ui.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.lorlavio.classroom.R

// 确认导航 兑换中心
internal class NavigateToExchangeCenterConfirm(
    private val fragment: Fragment
) : () -> Unit {
    override fun invoke() {
        val navController = fragment.findNavController()
        // From the book resource list the list's own action leads to the confirm screen, while the
        // list is still the current destination; otherwise the paths below apply.
        if (fragment is BookResourceListFragmentTemp &&
            navController.currentDestination?.getAction(R.id.action_bookResourceListFragment_to_exchangeCenterConfirmFragment) != null
        ) {
            navController.navigate(R.id.action_bookResourceListFragment_to_exchangeCenterConfirmFragment)
            return
        }
        val currentDestination = navController.currentDestination
        // The generated direction only exists from this fragment's destination; navigating it from
        // elsewhere would throw, so other destinations use the global action.
        if (currentDestination?.id == R.id.bookResourceDetailFragment) {
            navController.navigate(
                BookResourceDetailFragmentDirections.actionBookResourceDetailFragmentToExchangeCenterConfirmFragment()
            )
        } else {
            navController.navigate(R.id.action_global_exchangeCenterConfirmFragment)
        }
    }
}
