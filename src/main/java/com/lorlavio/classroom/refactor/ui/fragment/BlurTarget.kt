/*
 * A Glide target that, once the bitmap loads, blurs it off the main path and hands the result to
 * BlurredBitmapAction, which puts it on the fragment's blur image.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lorlavio.classroom.utils.BlurUtils

/**
 * Purpose: Blurs the loaded bitmap and applies it to the background blur view.
 */
class BlurTarget(private val fragment: SynchronousCurseDetailFragment) : CustomTarget<Bitmap>() {
    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
        // Skips blurring when the fragment is detached or its root view has no window token, so no
        // work starts for a view that is gone.
        if (fragment.isAdded && fragment.binding.root.windowToken != null) {
            fragment.context?.let { ctx ->
                BlurUtils.blurBitmapAsync(
                    ctx,
                    bitmap,
                    50f,
                    1080,
                    false,
                    true,
                    BlurredBitmapAction(fragment)
                )
            }
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // No-op
    }
}
