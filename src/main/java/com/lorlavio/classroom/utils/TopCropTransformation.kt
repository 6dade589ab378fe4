/*
 * A Glide transformation that scales a bitmap until it covers the requested size, then keeps the
 * top edge and crops from the bottom and evenly from both sides. equals, hashCode and the disk
 * cache key depend only on the class, so Glide treats every instance as the same transformation
 * when caching.
 */
package com.lorlavio.classroom.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.charset.Charset
import java.security.MessageDigest
import kotlin.math.max

/**
 * Scale the image to the expected size and crop from top center.
 */
class TopCropTransformation : BitmapTransformation() {
    companion object {
        private const val ID = "com.lorlavio.classroom.TopCropTransformation"
        private val ID_BYTES = ID.toByteArray(Charset.forName("UTF-8"))
    }

    /**
     * Adds this transformation's fixed ID to the disk cache key, so results from it are stored
     * apart from results of other transformations of the same source.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    override fun equals(other: Any?): Boolean = other is TopCropTransformation

    override fun hashCode(): Int = -1147007132

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // A bitmap that already has the target size is returned as is, and no pooled bitmap is
        // taken.
        if (toTransform.width == outWidth && toTransform.height == outHeight) {
            return toTransform
        }

        val scaleX = outWidth / toTransform.width.toFloat()
        val scaleY = outHeight / toTransform.height.toFloat()
        // Taking the larger factor makes the scaled image fill both dimensions. Example: a 200x100
        // bitmap into 100x100 gives scaleX 0.5 and scaleY 1, so scale is 1 and the image stays
        // 200x100 with left = -50 and 50 px cut from each side.
        val scale = max(scaleX, scaleY)

        val scaledWidth = toTransform.width * scale
        val scaledHeight = toTransform.height * scale
        val left = (outWidth - scaledWidth) / 2
        // A top of 0 anchors the image to the top, so only the bottom is lost when it is taller
        // than the target.
        val top = 0f

        return pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888).apply {
            setHasAlpha(true)

            val canvas = Canvas(this)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
            canvas.drawBitmap(
                toTransform,
                null,
                RectF(left, top, left + scaledWidth, top + scaledHeight),
                paint
            )
        }
    }
}
