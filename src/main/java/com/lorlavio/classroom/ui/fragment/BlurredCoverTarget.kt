/*
 * Receives a loaded cover bitmap from Glide and passes it to an asynchronous blur, whose result
 * SetBlurredCover places in the detail fragment's cover image.
 */
package com.lorlavio.classroom.ui.fragment

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lorlavio.classroom.utils.BlurUtils

// 图片模糊化背景
internal class BlurredCoverTarget(
    private val fragment: BookResourceDetailFragment
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(
        bitmap: Bitmap,
        transition: Transition<in Bitmap>?
    ) {
        // A load can finish after the fragment is removed, and requireContext would then throw, so
        // the bitmap is dropped instead.
        if (!fragment.isAdded) return
        // recycle = false asks BlurUtils not to recycle the source bitmap, which Glide still
        // manages.
        BlurUtils.blurBitmapAsync(
            context = fragment.requireContext(),
            bitmap = bitmap,
            radius = 50f,
            scaleDownSize = 1080,
            recycle = false,
            allowGC = true,
            callback = SetBlurredCover(fragment)
        )
    }

    /**
     * The target keeps no reference to the bitmap, so there is nothing to release.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        // no-op
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
    }
}
