/*
 * Opens a full-screen image viewer popup when a picture is tapped. It shows every non-empty
 * picture path from the fragment's list and starts at the tapped one, and saving from the viewer
 * goes through the permission check.
 */
package com.lorlavio.classroom.ui.fragment

import androidx.appcompat.widget.AppCompatImageView
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.popup.ImageViewerPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

internal class ShowImageViewer(
    private val fragment: BookResourceListFragmentTemp
) : (Int, AppCompatImageView, AudioAlbum) -> Unit {
    override fun invoke(position: Int, img: AppCompatImageView, info: AudioAlbum) {
        // Only type-2 materials with a non-empty path count as images.
        val imageUrls = fragment.datas
            .filter { it.appMaterialType == 2 }
            .map { it.materialPath }
            .filterNotNull()
            .filter { it.isNotEmpty() }

        // An entry without a path opens at index 0, and a path not found in the list gives -1 from
        // indexOf.
        val clickedIndex = if (info.materialPath.isNullOrEmpty()) {
            0
        } else {
            imageUrls.indexOf(info.materialPath)
        }

        XPopup.Builder(fragment.requireContext())
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .hasNavigationBar(false)
            .asCustom(
                ImageViewerPopup(
                    fragment.requireContext(),
                    imageUrls,
                    clickedIndex,
                    CheckImagePermissions(fragment, ArrayList(imageUrls))
                )
            )
            .show()
    }
}
