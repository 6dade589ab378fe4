/*
 * Blur-completion callback that shows the blurred bitmap in the detail fragment's cover image
 * view.
 */
package com.lorlavio.classroom.ui.fragment

import android.graphics.Bitmap

// 设置模糊后的封面图
internal class SetBlurredCover(
    private val fragment: BookResourceDetailFragment
) : (Bitmap) -> Unit {
    override fun invoke(blurredBitmap: Bitmap) {
        fragment.binding.imgBookCover.setImageBitmap(blurredBitmap)
    }
}
