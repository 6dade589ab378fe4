/*
 * Glide target that shows a loaded screenshot in imgShot at the image's aspect ratio. After the
 * next layout pass it renders csShot into a bitmap, caches it and hands it to
 * activity.uploadImages.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lorlavio.classroom.refactor.core.extension.toCroppedBitmapWithHeightLimit
import com.lorlavio.classroom.refactor.utils.BitmapUtils

/**
 * Glide 目标：加载截图后等比缩放显示，并在布局完成后裁剪上传。
 */
internal class ShotBitmapTarget(
    private val activity: PublishDynamicActivity
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Falls back to measuredWidth when the view has not been laid out yet; if both are 0, the
        // view height is left unchanged.
        val finalWidth = activity.mBinding.imgShot.width.takeIf { it > 0 }
            ?: activity.mBinding.imgShot.measuredWidth
        if (finalWidth > 0) {
            val width = resource.width.toFloat()
            val height = resource.height.toFloat()

            // 计算高度，使 imgShot 按原图比例展示
            val finalHeight = (finalWidth.toFloat() * height / width).toInt()

            val layoutParams = activity.mBinding.imgShot.layoutParams
            layoutParams.height = finalHeight
            activity.mBinding.imgShot.layoutParams = layoutParams
        }
        activity.mBinding.imgShot.setImageBitmap(resource)
        // Posting delays the capture until the new height and bitmap have been laid out, so the
        // snapshot includes them.
        activity.mBinding.csShot.post {
            // 将 csShot 布局裁剪为图片（高度限制 550）后缓存并上传
            val shotBitmap = activity.mBinding.csShot.toCroppedBitmapWithHeightLimit(0f, 550f)
            val image = BitmapUtils.saveToCacheSmart(
                shotBitmap,
                activity
            )
            activity.uploadImages(listOf(image))
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
