/*
 * Navigates from the resource exception screen to the exchange center confirm screen, with no
 * arguments passed.
 */
package com.lorlavio.classroom.ui.fragment

import androidx.navigation.fragment.findNavController

class ExchangeConfirmNavigationAction(private val fragment: ResourceExceptionFragment) : () -> Unit {
    override fun invoke(): Unit {
        fragment.findNavController().navigate(ResourceExceptionFragmentDirections.actionResourceExceptionFragmentToExchangeCenterConfirmFragment())
    }
}
