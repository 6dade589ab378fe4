/*
 * Turns a text string into a square QR code bitmap, optionally wrapped in a padded card with
 * rounded or transparent corners, and keeps the results in one shared in-memory LRU cache.
 * generate trims and checks the content and clamps the config. It then looks up a key built from
 * the content and every rendering setting, and only on a miss encodes with ZXing and draws the
 * matrix onto the card. An encoding failure returns a placeholder before the cache is written.
 * generateSafe wraps generate so that every failure except cancellation ends in a placeholder, and
 * clearCache empties the shared cache.
 */
package com.lorlavio.classroom.refactor.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.LruCache
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.util.HashMap
import java.util.concurrent.CancellationException

// ─── 二维码生成工具（可缓存） ─────────────────────────────────────────────────────
//
// 目标：
//  - 提供最常用入口 generate(...)，一次性生成 Bitmap（可长期缓存与复用）
//  - 长期缓存与自动刷新：cacheEnabled + 内部 LruCache；输入变更天然失效（cacheKey 包含内容与配置）
//  - 防崩溃：编码失败自动回退到占位图
//
// ─────────────────────────────────────────────────────────────────────────────────


object QrCodeGenerator {

    /**
     * 生成配置（可直接长寿复用）。
     *
     * @param sizePx 输出图片最终边长（方形，单位 px）
     * @param marginModules 静区边距（单位：二维码模块数，生成时限制在 0 ～ 10）
     * @param errorCorrection 纠错等级
     * @param foregroundColor 前景色（黑点）
     * @param backgroundColor 背景色（底板）
     * @param cacheEnabled 是否启用内存缓存
     * @param cacheMaxBytes 缓存大小上限（按 Bitmap 分配字节估算）
     *
     * @param paddingPx “填补手机卡片”：在二维码周围再包一层内边距（px）。0 代表不填充。
     * @param cornerRadiusPx 圆角半径
     * @param cardBackgroundColor 卡片底色
     * @param clipOutsideCornerToTransparent 是否把圆角外裁掉变成透明
     * @param scaleFilter 是否开启缩放滤波
     */
    data class Config(
        val sizePx: Int,
        val marginModules: Int = 0,
        val errorCorrection: ErrorCorrectionLevel = ErrorCorrectionLevel.M,
        val foregroundColor: Int = Color.BLACK,
        val backgroundColor: Int = Color.WHITE,
        val cacheEnabled: Boolean = true,
        val cacheMaxBytes: Int = 8 * 1024 * 1024, // 8MB：用于缓存最近生成的二维码
        val paddingPx: Int = 0,
        val cornerRadiusPx: Float = 0f,
        val cardBackgroundColor: Int = Color.WHITE,
        val clipOutsideCornerToTransparent: Boolean = true,
        val scaleFilter: Boolean = false
    )

    /**
     * One ZXing writer is shared by every call on this object.
     */
    private val writer = MultiFormatWriter()

    @Volatile
    private var cache: LruCache<String, Bitmap>? = null

    /**
     * Double-checked lazy creation: the first caller that gets here sets the byte limit, and later
     * calls return the same cache whatever cacheMaxBytes they pass.
     */
    private fun ensureCache(maxBytes: Int): LruCache<String, Bitmap> {
        val existing = cache
        if (existing != null) return existing

        synchronized(this) {
            val again = cache
            if (again != null) return again

            // The maxBytes budget is measured in the units returned by sizeOf, here bytes, not in
            // an entry count.
            val created = object : LruCache<String, Bitmap>(maxBytes) {
                override fun sizeOf(key: String, value: Bitmap): Int {
                    // 以“分配字节数”估算缓存占用
                    return value.allocationByteCount
                }

                // Evicted bitmaps may still be shown by callers, because the cache hands out the
                // same instance it stores.
                override fun entryRemoved(evicted: Boolean, key: String, oldValue: Bitmap, newValue: Bitmap?) {
                    // 不主动 recycle：被移出的 Bitmap 交给 GC 管理。
                }
            }
            cache = created
            return created
        }
    }

    /**
     * 生成二维码 Bitmap（推荐入口）。
     * - 会自动缓存结果（cacheEnabled=true 时）
     * - 内容为空（去除首尾空白后）时抛出 IllegalArgumentException
     * - 编码失败会自动回退到占位图
     */
    fun generate(content: String, config: Config): Bitmap {
        val trimmed = content.trim()
        // Whitespace-only content fails here with IllegalArgumentException; generateSafe turns
        // that into a placeholder.
        require(trimmed.isNotEmpty()) { "QR content is empty." }

        // 统一收口尺寸限制（避免上层误传导致 OOM）
        val safeSize = config.sizePx.coerceIn(64, 2048)
        val safeConfig = config.copy(sizePx = safeSize)
        // Padding is limited to size/2 - 1 and the corner radius to size/2; e.g. sizePx 300,
        // paddingPx 200, cornerRadiusPx 500 become padding 149 and radius 150.
        val finalConfig = sanitizeForOutput(safeConfig)

        // cacheEnabled and cacheMaxBytes are left out of the key, so they do not split entries.
        val key = if (finalConfig.cacheEnabled) buildCacheKey(trimmed, finalConfig) else null

        // 1) 尝试读取缓存
        if (key != null) {
            val c = ensureCache(finalConfig.cacheMaxBytes)
            val cached = c.get(key)
            // A hit returns the stored instance itself; if a caller recycles it, the next lookup
            // drops the entry and renders a new bitmap.
            if (cached != null && !cached.isRecycled) return cached
            if (cached != null && cached.isRecycled) {
                // 剔除已被回收的缓存
                c.remove(key)
            }
        }

        // 2) 生成 BitMatrix（ZXing）
        val hints = HashMap<EncodeHintType, Any>()
        // UTF-8 lets non-ASCII text, such as Chinese, be encoded as bytes.
        hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
        hints[EncodeHintType.ERROR_CORRECTION] = finalConfig.errorCorrection
        // The key holds the unclamped marginModules, so values such as 12 and 15 make separate
        // entries with the same output.
        hints[EncodeHintType.MARGIN] = finalConfig.marginModules.coerceIn(0, 10)

        val bitMatrix = try {
            writer.encode(
                trimmed,
                BarcodeFormat.QR_CODE,
                safeSize,
                safeSize,
                hints
            )
        } catch (e: WriterException) {
            // 3) 兜底：编码异常时返回占位图
            return placeholderBitmap(safeSize, finalConfig)
        } catch (e: Throwable) {
            // Any other failure thrown by encode also ends in an uncached placeholder of the
            // clamped size.
            return placeholderBitmap(safeSize, finalConfig)
        }

        // 4) BitMatrix → Bitmap
        val bmp = bitMatrixToRoundedCardBitmap(bitMatrix, finalConfig, safeSize)

        // 5) 写入缓存
        if (key != null) {
            ensureCache(finalConfig.cacheMaxBytes).put(key, bmp)
        }
        return bmp
    }

    /**
     * 安全版：调用 [generate]，除 CancellationException 外的任何异常（包括内容为空）都回退到占位图。
     */
    fun generateSafe(content: String, config: Config): Bitmap {
        return try {
            generate(content, config)
        } catch (ce: CancellationException) {
            // Rethrown so that coroutine cancellation still propagates instead of becoming a
            // placeholder.
            throw ce
        } catch (e: Throwable) {
            // placeholderBitmap clamps the raw size itself, e.g. sizePx 1000 gives a 512 px
            // placeholder.
            placeholderBitmap(config.sizePx, sanitizeForOutput(config))
        }
    }

    // ============================================================
    // 内部：BitMatrix → “卡片 + 二维码内部填补 + 圆角裁切”
    // ============================================================

    /**
     * 直接将 BitMatrix 渲染为最终 Bitmap。
     *
     * 规则：
     * - 仅渲染 BitMatrix 的“有效内容区域”（enclosingRectangle），缩放后放到画布的二维码区域
     * - paddingPx：在二维码周围再填一圈 cardBackgroundColor（“填补手机卡片”）
     * - cornerRadiusPx：画布圆角；若 clipOutsideCornerToTransparent=true 则把圆角外裁为透明
     */
    private fun bitMatrixToRoundedCardBitmap(bitMatrix: BitMatrix, config: Config, outSize: Int): Bitmap {
        // enclosingRectangle is [left, top, width, height] of the set bits, or null if none is
        // set. The quiet zone outside it is not drawn, so any space around the code comes from
        // paddingPx.
        val enclosing = bitMatrix.enclosingRectangle ?: return placeholderBitmap(outSize, config)
        val left = enclosing[0]
        val top = enclosing[1]
        val w = enclosing[2]
        val h = enclosing[3]
        if (w <= 0 || h <= 0) return placeholderBitmap(outSize, config)

        // Row-major fill: index = y * w + x, matching the stride w passed to setPixels.
        val codePixels = IntArray(w * h)
        var idx = 0
        for (y in 0 until h) {
            val py = top + y
            for (x in 0 until w) {
                val px = left + x
                codePixels[idx++] = if (bitMatrix.get(px, py)) {
                    config.foregroundColor
                } else {
                    config.backgroundColor
                }
            }
        }

        val codeBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply {
            setPixels(codePixels, 0, w, 0, 0, w, h)
        }

        // Clamped again because generateSafe and sanitizeForOutput both feed configs here; e.g.
        // outSize 300, padding 20 gives codeSize 260.
        val safePadding = config.paddingPx.coerceIn(0, (outSize / 2) - 1)
        val codeSize = outSize - 2 * safePadding
        if (codeSize <= 0) {
            if (!codeBitmap.isRecycled) codeBitmap.recycle()
            return placeholderBitmap(outSize, config)
        }

        // In the else branch the size differs, so createScaledBitmap returns a new bitmap and the
        // unscaled source can be recycled right away.
        val scaledCode = if (w == codeSize && h == codeSize) {
            codeBitmap
        } else {
            // With scaleFilter false the scaling is nearest-neighbour, which keeps module edges
            // hard.
            Bitmap.createScaledBitmap(codeBitmap, codeSize, codeSize, config.scaleFilter).also {
                if (!codeBitmap.isRecycled) codeBitmap.recycle()
            }
        }

        val out = Bitmap.createBitmap(outSize, outSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)

        // The bitmap starts transparent; without clipping, the corners outside the card show
        // backgroundColor.
        if (!config.clipOutsideCornerToTransparent) {
            canvas.drawColor(config.backgroundColor)
        }

        val r = config.cornerRadiusPx.coerceAtLeast(0f)
        val rect = RectF(0f, 0f, outSize.toFloat(), outSize.toFloat())

        if (r > 0f) {
            // A) 画卡片底板
            val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = config.cardBackgroundColor }
            canvas.drawRoundRect(rect, r, r, bgPaint)
            // B) 画二维码
            canvas.drawBitmap(scaledCode, safePadding.toFloat(), safePadding.toFloat(), null)
            // The code bitmap can reach into the corners when padding is smaller than the radius.
            // The path is the full rect minus the rounded rect, so CLEAR wipes only the pixels
            // outside the rounded card.
            if (config.clipOutsideCornerToTransparent) {
                val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                }
                val clipPath = Path().apply {
                    addRect(rect, Path.Direction.CW)
                    // The opposite winding together with the EVEN_ODD fill makes the rounded rect
                    // a hole in the outer rect.
                    addRoundRect(rect, r, r, Path.Direction.CCW)
                    fillType = Path.FillType.EVEN_ODD
                }
                canvas.drawPath(clipPath, clearPaint)
                clearPaint.xfermode = null
            }
        } else {
            // 无圆角也要先刷底板，保证填补区域不是透明
            canvas.drawColor(config.cardBackgroundColor)
            canvas.drawBitmap(scaledCode, safePadding.toFloat(), safePadding.toFloat(), null)
        }

        // The pixels are already drawn into out, so the scaled code bitmap is no longer needed.
        if (!scaledCode.isRecycled) scaledCode.recycle()
        return out
    }

    /**
     * 占位图：用于异常兜底。
     * 若开启 clipOutsideCornerToTransparent，则会按圆角把占位图角外裁成透明；
     * 需要保证角外透明时请务必开启该开关。
     */
    private fun placeholderBitmap(size: Int, config: Config): Bitmap {
        // Capped at 512 px, below the 2048 px limit for real output.
        val safe = size.coerceIn(64, 512)
        val bmp = Bitmap.createBitmap(safe, safe, Bitmap.Config.ARGB_8888)

        // Without clipping the placeholder is a plain square of backgroundColor, with no card
        // colour and no rounding.
        if (!config.clipOutsideCornerToTransparent) {
            bmp.eraseColor(config.backgroundColor)
            return bmp
        }

        // 角外透明：先清成透明，再在圆角矩形内部画底板色
        bmp.eraseColor(Color.TRANSPARENT)
        val r = config.cornerRadiusPx.coerceAtLeast(0f)
        // With clipping on and no radius, the placeholder stays fully transparent.
        if (r <= 0f) return bmp

        val canvas = Canvas(bmp)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = config.cardBackgroundColor }
        canvas.drawRoundRect(RectF(0f, 0f, safe.toFloat(), safe.toFloat()), r, r, paint)
        return bmp
    }

    // ============================================================
    // 内部：缓存 Key / 工具函数
    // ============================================================

    private fun buildCacheKey(content: String, config: Config): String {
        // Every field before the content is a number, enum name or boolean with no '|', and the
        // content comes last, so a '|' inside the content cannot make two configs collide.
        return buildString {
            append("qr|")
            append(config.sizePx).append('|')
            append(config.marginModules).append('|')
            append(config.paddingPx).append('|')
            append(config.cornerRadiusPx).append('|')
            append(config.errorCorrection).append('|')
            append(config.foregroundColor).append('|')
            append(config.backgroundColor).append('|')
            append(config.cardBackgroundColor).append('|')
            append(config.clipOutsideCornerToTransparent).append('|')
            append(config.scaleFilter).append('|')
            append(content)
        }
    }

    /** 手动清理缓存（例如：切换展示模式、切换前景后，想快速释放内存） */
    fun clearCache() {
        // Does nothing before the first cached generate; evictAll keeps the same instance, so its
        // byte limit stays.
        cache?.evictAll()
    }

    /**
     * Keeps cacheEnabled, colours and error correction as given and only bounds the geometry;
     * maxCorner of size/2 makes the sides fully round at most.
     */
    private fun sanitizeForOutput(config: Config): Config {
        val size = config.sizePx.coerceIn(64, 2048)
        val maxPadding = (size / 2) - 1
        val pad = config.paddingPx.coerceIn(0, maxPadding)
        val maxCorner = (size / 2f).coerceAtLeast(0f)
        val corner = config.cornerRadiusPx.coerceIn(0f, maxCorner)
        return config.copy(
            sizePx = size,
            paddingPx = pad,
            cornerRadiusPx = corner
        )
    }
}
