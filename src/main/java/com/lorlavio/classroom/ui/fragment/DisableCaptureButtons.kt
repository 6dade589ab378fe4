/*
 * Dims the take-photo and album buttons to 0.2 alpha and disables both, so taps are ignored.
 */
package com.lorlavio.classroom.ui.fragment

class DisableCaptureButtons(private val fragment: CameraFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.imgTakePhoto.apply {
            alpha = 0.2f
            isEnabled = false
        }
        fragment.binding.imgAlbum.apply {
            alpha = 0.2f
            isEnabled = false
        }
    }
}
