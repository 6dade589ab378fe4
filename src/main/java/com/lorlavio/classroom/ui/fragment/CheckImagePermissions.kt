/*
 * Reacts to a save request from the image viewer by asking for image permissions, with callbacks
 * that either save the image at that position or show the permissions popup.
 */
package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.refactor.core.utils.AppManager

internal class CheckImagePermissions(
    private val fragment: BookResourceListFragmentTemp,
    private val imageUrls: ArrayList<String>
) : (Int) -> Unit {
    override fun invoke(pos: Int) {
        AppManager.checkPermissions(
            fragment.requireActivity(),
            AppManager.permissionsImage,
            SaveImageCallback(fragment, imageUrls, pos),
            ShowPermissionsPopCallback(fragment)
        )
    }
}
