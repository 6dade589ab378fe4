/*
 * Blurs a bitmap on a background coroutine and delivers the result on the main thread.
 * blurBitmapAsync() calls blur(), which makes a scaled, mutable ARGB_8888 copy and reads its
 * pixels into an array. It then runs paired boxPass() calls that alternate between that array and
 * a scratch one. The source bitmap is only read, so it can be recycled once blur() returns.
 */
package com.lorlavio.classroom.utils

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Blurs cover images off the main thread: the bitmap is first scaled so its longer side is at most
 * scaleDownSize, then box-blurred three times (close to a gaussian) with the given radius.
 */
object BlurUtils {
    fun blurBitmapAsync(
        context: Context,
        bitmap: Bitmap,
        radius: Float,
        scaleDownSize: Int,
        recycle: Boolean,
        allowGC: Boolean,
        callback: (Bitmap) -> Unit
    ) {
        GlobalScope.launch(Dispatchers.Default) {
            val result = try {
                blur(bitmap, radius, scaleDownSize)
            } catch (e: OutOfMemoryError) {
                // Without allowGC an OutOfMemoryError ends the job and the callback is never
                // called. The same happens when the smaller retry also fails.
                if (!allowGC) return@launch
                // Frees what it can and tries once more at half the size.
                System.gc()
                runCatching { blur(bitmap, radius / 2, scaleDownSize / 2) }.getOrNull() ?: return@launch
            }
            // Recycling waits until blurring is done because blur() reads from the source.
            if (recycle && result !== bitmap) bitmap.recycle()
            withContext(Dispatchers.Main) { callback(result) }
        }
    }

    fun blur(source: Bitmap, radius: Float, scaleDownSize: Int): Bitmap {
        val longer = maxOf(source.width, source.height)
        // Example: 1000x500 with scaleDownSize 200 gives scale 0.2 and a 200x100 copy. A size of
        // 0, or one at least as large as the longer side, keeps full size.
        val scale = if (scaleDownSize in 1 until longer) scaleDownSize.toFloat() / longer else 1f
        val w = maxOf(1, (source.width * scale).toInt())
        val h = maxOf(1, (source.height * scale).toInt())
        val out = Bitmap.createScaledBitmap(source, w, h, true).copy(Bitmap.Config.ARGB_8888, true)
        // The radius is clamped to between 1 and half the shorter side, e.g. 50 for 200x100, so
        // the window never spans more than a whole line.
        val r = radius.toInt().coerceIn(1, maxOf(1, minOf(w, h) / 2))
        val pixels = IntArray(w * h)
        out.getPixels(pixels, 0, w, 0, 0, w, h)
        val tmp = IntArray(w * h)
        // Each round blurs rows into tmp and then columns back into pixels, so the result always
        // ends up in pixels.
        repeat(3) {
            boxPass(pixels, tmp, w, h, r, horizontal = true)
            boxPass(tmp, pixels, w, h, r, horizontal = false)
        }
        out.setPixels(pixels, 0, w, 0, 0, w, h)
        return out
    }

    /** One running-sum box blur along rows (or columns), edges clamped. */
    private fun boxPass(src: IntArray, dst: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        // A line is either a row (w pixels, h of them) or a column (h pixels, w of them).
        val lines = if (horizontal) h else w
        val len = if (horizontal) w else h
        val div = 2 * r + 1
        for (line in 0 until lines) {
            fun idx(i: Int): Int {
                // Clamping repeats the edge pixel for positions outside the line.
                val c = i.coerceIn(0, len - 1)
                return if (horizontal) line * w + c else c * w + line
            }
            var a = 0; var rr = 0; var g = 0; var b = 0
            // Primes the sums with the 2r+1 window centred on position 0; with r = 2 the divisor
            // is 5.
            for (i in -r..r) {
                val p = src[idx(i)]
                // ushr keeps alpha in 0..255, where shr would make it negative for opaque pixels.
                a += p ushr 24; rr += (p shr 16) and 0xff; g += (p shr 8) and 0xff; b += p and 0xff
            }
            for (i in 0 until len) {
                dst[idx(i)] = ((a / div) shl 24) or ((rr / div) shl 16) or ((g / div) shl 8) or (b / div)
                // After writing position i the window slides by one: the pixel at i-r leaves and
                // the one at i+r+1 enters.
                val pOut = src[idx(i - r)]
                val pIn = src[idx(i + r + 1)]
                a += (pIn ushr 24) - (pOut ushr 24)
                rr += ((pIn shr 16) and 0xff) - ((pOut shr 16) and 0xff)
                g += ((pIn shr 8) and 0xff) - ((pOut shr 8) and 0xff)
                b += (pIn and 0xff) - (pOut and 0xff)
            }
        }
    }
}
