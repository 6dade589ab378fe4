/*
 * Permission callback that saves the image at position in imageUrls to the gallery when granted
 * and does nothing when denied.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.refactor.utils.BitmapUtils

internal class SaveImageAction(
    private val activity: DynamicDetailActivity,
    private val imageUrls: List<String>,
    private val position: Int
) : (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
        if (isGranted) {
            // position must lie within imageUrls, or the lookup throws IndexOutOfBoundsException.
            BitmapUtils.saveImageToGallery(
                activity,
                imageUrls[position]
            )
        }
    }
}
