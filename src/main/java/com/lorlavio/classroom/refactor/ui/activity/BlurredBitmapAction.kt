/*
 * Puts a received blurred bitmap into the album activity's blur image view, and skips it when that
 * view is null.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.graphics.Bitmap

class BlurredBitmapAction(private val activity: VideoCenterAlbumActivity) : (Bitmap) -> Unit {
    override fun invoke(blurredBitmap: Bitmap) {
        activity.mBinding.imgVideoBlur?.setImageBitmap(blurredBitmap)
    }
}
