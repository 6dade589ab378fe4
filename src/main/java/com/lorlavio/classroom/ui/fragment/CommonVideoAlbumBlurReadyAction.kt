/*
 * Shows the blurred bitmap it receives in the fragment's blur background image view.
 */
package com.lorlavio.classroom.ui.fragment

import android.graphics.Bitmap

/**模糊图片处理成功回调
 * */
class CommonVideoAlbumBlurReadyAction(private val fragment: CommonVideoAlbumFragment) : (Bitmap) -> Unit {

    override fun invoke(blurredBitmap: Bitmap) {
        fragment.binding.imgVideoBlur.setImageBitmap(blurredBitmap)
    }
}
