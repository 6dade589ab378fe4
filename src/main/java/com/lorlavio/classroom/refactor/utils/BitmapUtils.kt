/*
 * Scales and decodes bitmaps, saves them to the shared Pictures collection or the app cache, and
 * copies image content between content URIs, MediaStore rows and plain files. The gallery savers
 * branch on API level: from Android Q they insert a MediaStore row with IS_PENDING set to 1, write
 * through the resolver's output stream and then set it back to 0, while older devices write a file
 * or rely on the row's DATA path. saveImageToGallery loads through Glide and passes the decoded
 * bitmap straight to saveBitmapToGallery. The object keeps no mutable state, and each file name is
 * built from System.currentTimeMillis().
 */
package com.lorlavio.classroom.refactor.utils

import android.content.ContentValues
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

/**
 * 保存bitmap的工具类
 */
object BitmapUtils {
    /**
     * 用于存储缩放后的结果（Bitmap 和对应的宽高）
     */
    data class ScaledResult(
        val bitmap: Bitmap,
        val width: Int,
        val height: Int
    )

    /**
     * 根据倍率缩放 Bitmap，返回缩放后的 Bitmap 和对应的宽高
     * @param originalBitmap 原始 Bitmap
     * @param scaleFactor 缩放倍率（如 2f 表示放大 2 倍，0.5f 缩小一半）
     * @return 包含缩放后 Bitmap、宽、高的 ScaledResult
     */
    fun scaleBitmap(originalBitmap: Bitmap, scaleFactor: Float): ScaledResult {
        // 安全校验：已回收的 Bitmap 或无效倍率直接抛出异常
        if (originalBitmap.isRecycled) throw IllegalArgumentException("Original bitmap is recycled")
        /**
         * Written as a negated comparison so that NaN is rejected too, since NaN > 0 is false.
         */
        if (!(scaleFactor > 0)) throw IllegalArgumentException("Scale factor must be positive")

        // 获取原始宽高
        val originalWidth = originalBitmap.width
        val originalHeight = originalBitmap.height

        // 计算缩放后的目标宽高（直接截断取整）
        val scaledWidth = (originalWidth * scaleFactor).toInt()
        /**
         * Truncation toward zero: a 101x75 bitmap at 0.5 gives 50x37, and a tiny factor can give
         * 0, which Bitmap.createScaledBitmap rejects with an exception.
         */
        val scaledHeight = (originalHeight * scaleFactor).toInt()

        // 执行缩放（filter=true 启用双线性插值，缩放更平滑）
        val scaledBitmap = Bitmap.createScaledBitmap(
            originalBitmap,
            scaledWidth,
            scaledHeight,
            true
        )

        /**
         * The returned width and height are the requested target size, which is also the size of
         * the new bitmap.
         */
        return ScaledResult(
            bitmap = scaledBitmap,
            width = scaledWidth,
            height = scaledHeight
        )
    }

    /**
     * Two-pass decode that limits only the width. The first pass reads bounds, the second decodes
     * with a power-of-two subsample, and the height is never checked.
     */
    fun safeLoadResource(res: Resources, resId: Int, maxWidth: Int): Bitmap {
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true // 仅获取尺寸
        }
        // With inJustDecodeBounds the call returns no bitmap and only fills outWidth and
        // outHeight, so the result is ignored.
        BitmapFactory.decodeResource(res, resId, options)

        // 计算合适的缩放比例
        options.inSampleSize = calculateInSampleSize(options.outWidth, maxWidth)
        // Must be reset before the second decode, or that call would again return only bounds and
        // no bitmap.
        options.inJustDecodeBounds = false

        // 加载缩放后的图片
        return BitmapFactory.decodeResource(res, resId, options)
    }

    /**
     * Returns the largest power of two that keeps the subsampled width at or above reqWidth, or 1
     * when the image is already narrow enough. reqWidth must be positive for the loop to end.
     */
    private fun calculateInSampleSize(originalWidth: Int, reqWidth: Int): Int {
        var inSampleSize = 1
        if (originalWidth > reqWidth) {
            val halfWidth = originalWidth / 2
            // Example: originalWidth 4000 and reqWidth 1000 give halfWidth 2000. At 1 the check is
            // 2000 >= 1000, so the size becomes 2. At 2 it is 1000 >= 1000, so it becomes 4. At 4
            // it is 500, which fails, so the result is 4 and the decoded width is 1000.
            while ((halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }


    /**
     * 通过 Glide 加载图片地址，再保存到系统相册
     */
    fun saveImageToGallery(
        context: Context,
        imageUrl: String?,
        isShowToast: Boolean = true,
        onSuccess: ((Uri) -> Unit)? = null
    ) {
        // The load is asynchronous, and DiskCacheStrategy.ALL caches both the source data and the
        // decoded result. Only onResourceReady is overridden, so a failed load, including a null
        // imageUrl, saves nothing and shows no toast.
        Glide.with(context)
            .asBitmap()
            .load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(object : CustomTarget<Bitmap>() {
                // CustomTarget without a size requests the original dimensions. The bitmap is
                // saved synchronously inside this callback, while Glide still guarantees it is
                // valid.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    saveBitmapToGallery(context, resource, isShowToast, onSuccess)
                }

                // Nothing keeps a reference to the bitmap after saving, so there is nothing to
                // release when Glide clears it.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * 保存Bitmap到系统相册（适配Android 10+分区存储）
     */
    fun saveBitmapToGallery(
        context: Context,
        bitmap: Bitmap,
        isShowToast: Boolean = true,
        onSuccess: ((Uri) -> Unit)? = null
    ) {
        // 生成唯一文件名
        val displayName = "${System.currentTimeMillis()}.png"
        try {
            // 通过ContentResolver写入媒体库（分区存储兼容方案）
            val resolver = context.contentResolver
            // 构造媒体库插入的Content Values
            val contentValues = ContentValues().apply {
                // PNG is written at quality 90, a value the PNG encoder ignores because it is
                // lossless.
                put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                // 保存到Pictures/dbj目录（公共相册目录）
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/dbj")
                    // RELATIVE_PATH and IS_PENDING exist only from Q. IS_PENDING 1 hides the row
                    // from other apps until it is cleared after writing.
                    put(MediaStore.MediaColumns.IS_PENDING, 1)
                }
            }

            // 插入媒体库获取Uri
            val contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            // insert returns null when the row cannot be created, which is handled just below
            // without throwing.
            val imageUri = resolver.insert(contentUri, contentValues)

            if (imageUri == null) {
                if (isShowToast)
                    android.widget.Toast.makeText(context, "保存失败", android.widget.Toast.LENGTH_SHORT).show()
                // Early exit: onSuccess is not called on this path.
                return
            }

            // 将Bitmap写入文件
            resolver.openOutputStream(imageUri)?.use { outputStream ->
                bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 90, outputStream)
            }

            // Android 10+ 标记文件写入完成，低版本通知媒体扫描
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Clearing first makes the update touch only IS_PENDING instead of re-sending the
                // name, type and path.
                contentValues.clear()
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                resolver.update(imageUri, contentValues, null, null)
            } else {
                MediaScannerConnection.scanFile(context, arrayOf(imageUri.toString()), arrayOf("image/png"), null)
            }
            if (isShowToast)
                android.widget.Toast.makeText(context, "图片已保存到相册", android.widget.Toast.LENGTH_SHORT).show()
            onSuccess?.invoke(imageUri)

        } catch (e: Exception) {
            // Any exception from insert, stream, compress or update ends here, onSuccess is
            // skipped, and the toast shows the exception message.
            e.printStackTrace()
            if (isShowToast)
                android.widget.Toast.makeText(context, "保存失败：${e.localizedMessage}", android.widget.Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 高清保存 bitmap 到系统相册/Pictures 下的 dbj 目录
     * @param context Context
     * @param bitmap Bitmap（可含透明通道）
     * @param preferPng 是否优先保存为 PNG（以保留透明度）。若 false，则保存为 JPEG
     * @param isShowToast 是否弹出提示
     * @param onSuccess 保存成功返回可访问的 URI（在 API>=Q 返回 content Uri，否则返回 file:// Uri）
     */
    fun saveClearBitmapToGallery(
        context: Context,
        bitmap: Bitmap,
        preferPng: Boolean = true,
        isShowToast: Boolean = true,
        onSuccess: ((Uri) -> Unit)? = null
    ) {
        // 保留透明度：确保 Bitmap 为 ARGB_8888（若原为其他配置，转换一次）
        val bmp = if (bitmap.config != Bitmap.Config.ARGB_8888) {
            // Non-ARGB_8888 bitmaps, such as RGB_565, are copied once into an immutable ARGB_8888
            // bitmap. Otherwise the caller's bitmap is compressed directly.
            bitmap.copy(Bitmap.Config.ARGB_8888, false)
        } else bitmap

        // 选择压缩格式和 MIME
        val format = if (preferPng) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        val mime = if (preferPng) "image/png" else "image/jpeg"
        // Format, MIME type and extension are chosen from the same flag, so they always agree.
        val ext = if (preferPng) "png" else "jpg"

        val displayName = "${System.currentTimeMillis()}.$ext"
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // API >= Q: 使用 MediaStore 写入 Pictures/dbj（兼容 scoped storage）
                val resolver = context.contentResolver
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
                    put(MediaStore.MediaColumns.MIME_TYPE, mime)
                    put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/dbj")
                    // All four columns are set together because this branch runs only on Q and
                    // later.
                    put(MediaStore.MediaColumns.IS_PENDING, 1)
                }

                val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                // run with return exits the whole function on a failed insert, after the optional
                // failure toast.
                val imageUri = resolver.insert(collection, values) ?: run {
                    if (isShowToast) android.widget.Toast.makeText(
                        context,
                        "保存失败",
                        android.widget.Toast.LENGTH_SHORT
                    ).show()
                    return
                }

                // Quality 100 matters only for JPEG, since PNG ignores the quality value.
                resolver.openOutputStream(imageUri)?.use { out ->
                    bmp.compress(format, 100, out)
                }

                values.clear()
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                // Clearing IS_PENDING makes the finished image visible to the gallery and to other
                // apps.
                resolver.update(imageUri, values, null, null)

                if (isShowToast) android.widget.Toast.makeText(
                    context,
                    "图片已保存到相册",
                    android.widget.Toast.LENGTH_SHORT
                ).show()
                onSuccess?.invoke(imageUri)

            } else {
                // API < Q: 写入外部公共目录 /sdcard/Pictures/dbj，然后通知 MediaScanner
                val picturesDir =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                val dbjDir = File(picturesDir, "dbj")
                // The mkdirs result is not checked. If the directory still does not exist,
                // FileOutputStream throws and the catch below reports it.
                if (!dbjDir.exists()) dbjDir.mkdirs()
                val outFile = File(dbjDir, displayName)

                // FileOutputStream truncates any existing file with the same name, and use closes
                // it even if compress throws.
                FileOutputStream(outFile).use { fos ->
                    bmp.compress(format, 100, fos)
                }

                // 通知媒体库（让图片在系统相册可见）
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(outFile.absolutePath),
                    arrayOf(mime),
                    null
                )

                // 返回 file:// Uri 给回调（也可根据需要转换为 FileProvider uri）
                val fileUri = Uri.fromFile(outFile)
                // MediaScannerConnection.scanFile runs asynchronously, so the file may not yet be
                // indexed when this toast and onSuccess run.
                if (isShowToast) android.widget.Toast.makeText(
                    context,
                    "图片已保存到相册",
                    android.widget.Toast.LENGTH_SHORT
                ).show()
                onSuccess?.invoke(fileUri)
            }
        } catch (e: Exception) {
            // Unlike saveBitmapToGallery, no stack trace is printed here.
            if (isShowToast) android.widget.Toast.makeText(
                context,
                "保存失败：${e.localizedMessage}",
                android.widget.Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * 将 Bitmap 保存到 app 的 cacheDir，返回可用于 FileProvider 或直接分享的 filePath
     *
     * @param context Context（用于 cacheDir）
     * @param format 图片格式 PNG / JPEG
     * @param quality 图片质量 0~100
     * @return 保存后的文件绝对路径
     */
    private fun Bitmap.saveToCache(
        context: Context,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
        quality: Int = 100
    ): String {
        // The file goes to the internal cacheDir, which the system may clear, so callers should
        // use the path soon.
        val file = File(context.cacheDir, "view_${System.currentTimeMillis()}.png")
        FileOutputStream(file).use { fos ->
            this.compress(format, quality, fos)
            // Flushes before use closes the stream, so all compressed bytes reach the file before
            // the path is returned.
            fos.flush()
        }
        return file.absolutePath
    }

    /**
     * Bitmaps with alpha are saved as lossless PNG at quality 100, and the others as JPEG at 90.
     * hasAlpha reads the bitmap's flag and does not scan its pixels.
     */
    fun saveToCacheSmart(bitmap: Bitmap, context: Context): String {
        val hasAlpha = bitmap.hasAlpha()
        val format =
            if (hasAlpha) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        return bitmap.saveToCache(context, format, quality = if (format == Bitmap.CompressFormat.PNG) 100 else 90)
    }


    /**
     * 将 content:// uri 的内容复制到 externalCacheDir 下（不可用时使用 cacheDir）
     * @return 复制后的真实文件 File
     */
    @Throws(FileNotFoundException::class)
    fun uriToRealFile(context: Context, uri: Uri, fileName: String = "share_${System.currentTimeMillis()}.jpg"): File {
        // externalCacheDir is null when shared storage is unavailable, which falls back to
        // internal cache.
        val dir = context.externalCacheDir ?: context.cacheDir
        // An existing file with the same name is overwritten.
        val outFile = File(dir, fileName)

        // openInputStream itself throws FileNotFoundException for an unknown URI. A null stream is
        // turned into an IllegalArgumentException by requireNotNull.
        context.contentResolver.openInputStream(uri).use { input ->
            requireNotNull(input) { "openInputStream returned null for $uri" }
            FileOutputStream(outFile).use { output ->
                input.copyTo(output)
            }
        }
        // The returned file is a full copy, independent of the source URI.
        return outFile
    }


    /**
     * 尝试从 content:// 转为真实 File（仅在满足条件时成功）
     */
    fun tryGetPublicFileFromGalleryUri(context: Context, uri: Uri): File? {
        val cr = context.contentResolver

        // Android 10+ 先查 RELATIVE_PATH + DISPLAY_NAME
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Builds a path from the row's folder and name instead of reading a stored absolute
            // path.
            val proj = arrayOf(MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.RELATIVE_PATH)
            cr.query(uri, proj, null, null, null)?.use { c ->
                if (c.moveToFirst()) {
                    val name = c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME))
                    val relPath = c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.RELATIVE_PATH))
                    if (!name.isNullOrBlank() && !relPath.isNullOrBlank()) {
                        // RELATIVE_PATH ends with a slash, so "Pictures/dbj/" plus "123.png" gives
                        // "<external storage root>/Pictures/dbj/123.png".
                        val candidate = File(Environment.getExternalStorageDirectory().absolutePath + "/" + relPath + name)
                        // Returns the file only if it exists at that path. Otherwise execution
                        // falls out to the null below.
                        if (candidate.exists()) return candidate
                    }
                }
            }
            // From Q on, the DATA query below is never attempted.
            return null
        }

        // Android < 10, try DATA column
        cr.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use { c ->
            if (c.moveToFirst()) {
                // Below Q the DATA column holds the absolute file path directly.
                val path = c.getString(c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                if (!path.isNullOrBlank()) {
                    val f = File(path)
                    if (f.exists()) return f
                }
            }
        }
        return null
    }


    /**
     * 通过 MediaStore 将 srcUri 的内容复制到系统 Pictures/dbj_share 公共目录（RELATIVE_PATH 仅在 API>=29 设置）
     * 返回 Pictures/dbj_share 下对应文件名的 File
     */
    fun copyToPicturesDbjShare(context: Context, srcUri: Uri): File {
        // The name and MIME type are always JPEG, whatever format the source content has.
        val fileName = "wx_${System.currentTimeMillis()}.jpg"

        // 使用 MediaStore 插入到 Pictures/dbj_share
        val resolver = context.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/dbj_share")
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            } else {
                val shareDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "dbj_share")
                if (!shareDir.exists()) shareDir.mkdirs()
                // Below Q there is no RELATIVE_PATH, so the target path is passed through DATA,
                // after creating the folder.
                put(MediaStore.MediaColumns.DATA, File(shareDir, fileName).absolutePath)
            }
        }
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // Fails with an exception rather than returning null, unlike the savers above.
        val outUri = resolver.insert(collection, values) ?: throw IllegalStateException("MediaStore insert failed")

        // copy stream
        resolver.openInputStream(srcUri).use { input ->
            requireNotNull(input) { "openInputStream null: $srcUri" }
            // Both streams are closed by use in reverse order, and a null on either side throws
            // before copying.
            resolver.openOutputStream(outUri).use { output ->
                requireNotNull(output) { "openOutputStream null: $outUri" }
                input.copyTo(output)
            }
        }

        // finalize
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The File returned below is built from the public Pictures folder and the chosen
            // name, not read back from MediaStore.
            values.clear()
            values.put(MediaStore.MediaColumns.IS_PENDING, 0)
            // Clearing IS_PENDING publishes the copied image, and only Q and later need it.
            resolver.update(outUri, values, null, null)
        }

        // 返回真实 File（仅做提示，实际 openable via MediaStore）
        return File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "dbj_share/$fileName")
    }

    /**
     * 根据 Bitmap 自身透明区域进行居中裁剪
     *
     * 原理：沿顶边和左边向内试探，取到首个非透明像素距离的最小值
     * 接收者 Bitmap 为原始图（形状边界处需有透明 alpha == 0）
     * @param cutRatio 裁剪强度比例（0.70 ~ 1.00）
     *                 1.00 = 完全贴边裁剪；0.70 = 保留更多圆角外填充
     * @param maxInsetPx 最大裁剪像素（防止过度裁剪）
     * @param minInsetPx 最小保留像素
     */
    fun cropRoundedCornersToRect(
        bitmap: Bitmap,
        cutRatio: Float = 0.7f,     // 默认 0.70，更稳、适用大多数图
        maxInsetPx: Int = Int.MAX_VALUE,
        minInsetPx: Int = 0
    ): Bitmap {
        val w = bitmap.width
        val h = bitmap.height
        // Bitmaps 2 px or less in either direction are returned unchanged, and so are the cases
        // below where the inset ends up 0.
        if (w <= 2 || h <= 2) return bitmap

        // 估算透明边界最小值
        val estimateInset = estimateInset(w, bitmap, h)

        // A 0 estimate means the first row or column starts opaque, or has no opaque pixel at all,
        // so there is nothing to trim.
        if (estimateInset <= 0) return bitmap

        // 构造裁剪比例结果
        var inset = (estimateInset * cutRatio).toInt()
            .coerceIn(minInsetPx, maxInsetPx)
            .coerceIn(0, minOf(w, h) / 2)

        // Example: an estimate of 20 and a cutRatio of 0.7 give 14. The min/max bounds are applied
        // next, and coerceIn throws if minInsetPx is greater than maxInsetPx. On a 100x80 bitmap
        // the inset is capped at 40, so 14 stays.
        if (inset <= 0) return bitmap

        // Continuing the example, this crops from (14,14) with size 72x52. The result is a new
        // bitmap and the source is left untouched.
        return Bitmap.createBitmap(
            bitmap,
            inset,
            inset,
            (w - 2 * inset).coerceAtLeast(1),
            (h - 2 * inset).coerceAtLeast(1)
        )
    }

    /**
     * 从顶边和左边向内探测边界透明区域，获得 inset
     */
    private fun estimateInset(w: Int, bitmap: Bitmap, h: Int): Int {
        // top holds the x index of the first non-transparent pixel in row 0, and left holds the y
        // index in column 0. Each stays 0 if its scan finds none.
        var top = 0
        var left = 0

        // ushr(24) takes the alpha byte of the ARGB int, so only fully transparent pixels, with
        // alpha 0, count as empty.
        for (x in 0 until w) if (bitmap.getPixel(x, 0).ushr(24) != 0) {
            top = x; break
        }
        for (y in 0 until h) if (bitmap.getPixel(0, y).ushr(24) != 0) {
            left = y; break
        }
        // The smaller of the two runs is used, so the shallower corner sets the inset applied on
        // every side.
        return minOf(top, left)
    }

}
