package com.lorlavio.classroom.refactor.ui.fragment

import android.graphics.Bitmap

/**
 * Purpose: Callback when blurred bitmap ready; updates blur image.
 */
internal class BlurredBitmapAction(private val fragment: SynchronousCurseDetailFragment) : (Bitmap) -> Unit {
    override fun invoke(blurredBitmap: Bitmap) {
        // A null window token means the view is detached, so a late blur result is dropped.
        if (fragment.binding.root.windowToken != null) {
            fragment.binding.imgBlur.setImageBitmap(blurredBitmap)
        }
    }
}
