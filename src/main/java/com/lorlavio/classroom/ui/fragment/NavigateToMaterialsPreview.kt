/*
 * Navigates from the resource list to the materials preview screen for one album, passing its
 * path, its name and a fixed ".pdf" suffix.
 */
package com.lorlavio.classroom.ui.fragment

import androidx.navigation.fragment.findNavController
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.AudioAlbum

internal class NavigateToMaterialsPreview(
    private val fragment: BookResourceListFragmentTemp,
    private val info: AudioAlbum
) : () -> Unit {
    override fun invoke() {
        val controller = fragment.findNavController()
        val currentDest = controller.currentDestination ?: return
        // Nothing happens unless the list screen is the current destination, so a repeated tap
        // after leaving it does nothing.
        if (currentDest.id != R.id.bookResourceListFragment) return
        val directions = BookResourceListFragmentTempDirections
            .actionBookResourceListFragmentToMaterialsPreviewFragment(
                info.materialPath ?: "",
                info.businessName ?: "",
                ".pdf"
            )
        controller.navigate(directions)
    }
}
