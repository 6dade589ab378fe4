/*
 * Returns a callback that shows a blurred bitmap in the fragment's blur view.
 */
package com.lorlavio.classroom.ui.fragment

import android.graphics.Bitmap

internal fun BlurredBitmapSetter(fragment: CommonAudioAlbumFragment): (Bitmap) -> Unit = { blurredBitmap: Bitmap ->
    fragment.binding.imgBlur.setImageBitmap(blurredBitmap)
}
