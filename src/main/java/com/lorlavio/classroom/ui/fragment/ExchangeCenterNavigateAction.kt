/*
 * Navigates from the click-read screen to the exchange-center confirm screen through the
 * fragment's NavController.
 */
package com.lorlavio.classroom.ui.fragment

import androidx.navigation.fragment.findNavController
import com.lorlavio.classroom.R

class ExchangeCenterNavigateAction(private val fragment: ClickReadFragment) : () -> Unit {
    override fun invoke() = fragment.findNavController().navigate(R.id.action_clickReadFragment_to_exchangeCenterConfirmFragment)
}
