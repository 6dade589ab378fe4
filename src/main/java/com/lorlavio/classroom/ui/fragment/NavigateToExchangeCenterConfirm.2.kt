package com.lorlavio.classroom.ui.fragment

import androidx.navigation.fragment.findNavController
import com.lorlavio.classroom.R

/**
 * Callback that moves from the book resource list to the exchange center confirm screen.
 */
internal class NavigateToExchangeCenterConfirm(
    private val fragment: BookResourceListFragmentTemp
) : () -> Unit {
    override fun invoke() {
        fragment.findNavController()
            .navigate(R.id.action_bookResourceListFragment_to_exchangeCenterConfirmFragment)
    }
}
