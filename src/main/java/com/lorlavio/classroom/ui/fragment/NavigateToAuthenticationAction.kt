/*
 * Navigates from the camera screen to the authentication name screen, then dismisses the popup.
 */
package com.lorlavio.classroom.ui.fragment

import androidx.navigation.fragment.findNavController
import com.lorlavio.classroom.R
import com.lorlavio.classroom.popup.AuthenticationPop

class NavigateToAuthenticationAction(private val fragment: CameraFragment, private val popup: AuthenticationPop) : () -> Unit {
    override fun invoke() {
        val currentDestination = fragment.findNavController().currentDestination
        // The camera-destination check keeps a repeat call from navigating with an action the
        // current screen lacks; otherwise the popup stays open.
        if (currentDestination != null && currentDestination.id == R.id.cameraFragment) {
            val action = CameraFragmentDirections.actionCameraToAuthenticationNameFragment()
            fragment.findNavController().navigate(action)
            popup.dismiss()
        }
    }
}
