/*
 * A permission callback that saves one image from the list to the gallery when access is granted;
 * when it is denied, nothing happens here.
 */
package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.refactor.utils.BitmapUtils

internal class SaveImageCallback(
    private val fragment: BookResourceListFragmentTemp,
    private val imageUrls: ArrayList<String>,
    private val position: Int
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) {
            BitmapUtils.saveImageToGallery(fragment.requireActivity(), imageUrls[position])
        }
    }
}
