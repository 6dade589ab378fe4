/*
 * Reads an image's EXIF orientation from a path or stream and turns it into a clockwise angle of
 * 0, 90, 180 or 270. It also decodes image files into memory-bounded bitmaps that are upright.
 * decodeBitmapWithExif drives the main path: it reads the angle, probes the bounds, picks a
 * power-of-two sample size, decodes as RGB_565, rotates, and recycles the unrotated copy. Public
 * entry points log and swallow failures, returning 0, null, false or the input bitmap, so callers
 * must check those fallback values.
 */
package com.lorlavio.classroom.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface

import com.blankj.utilcode.util.CloseUtils
import com.blankj.utilcode.util.LogUtils

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

object ExifUtils {

    private const val TAG = "ExifUtils"

    /**
     *  获取图片的EXIF方向信息
     */
    @JvmStatic
    fun getExifRotation(filePath: String): Int {
        return try {
            // Reading from a path lets the platform open the file itself; any read or parse
            // failure falls to the catches below, which all report no rotation.
            val exif = ExifInterface(filePath)
            getRotationFromExif(exif)
        } catch (e: IOException) {
            LogUtils.e(TAG, "读取 EXIF 信息失败: $filePath", e)
            0
        } catch (e: IllegalArgumentException) {
            LogUtils.e(TAG, "无效的 EXIF 数据: $filePath", e)
            0
        } catch (e: Exception) {
            LogUtils.e(TAG, "读取 EXIF 时发生未知异常: $filePath", e)
            0
        }
    }

    /**
     *  通过InputStream获取EXIF方向信息
     */
    @JvmStatic
    fun getExifRotation(context: Context, inputStream: InputStream): Int {
        return try {
            // The stream is read from its current position and nothing in this method closes it,
            // so the caller keeps ownership.
            val exif = ExifInterface(inputStream)
            getRotationFromExif(exif)
        } catch (e: Exception) {
            LogUtils.e(TAG, "从 InputStream 读取 EXIF 失败", e)
            0
        }
    }

    /**
     *  从ExifInterface中提取旋转角度
     */
    private fun getRotationFromExif(exif: ExifInterface): Int {
        return try {
            // A missing orientation tag reads as ORIENTATION_NORMAL and yields 0; TRANSPOSE and
            // TRANSVERSE share the angles of ROTATE_90 and ROTATE_270, and the other mirrored
            // values fall to 0, so no flip is ever reported.
            when (exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )) {
                ExifInterface.ORIENTATION_ROTATE_90,
                ExifInterface.ORIENTATION_TRANSPOSE -> 90

                ExifInterface.ORIENTATION_ROTATE_180 -> 180

                ExifInterface.ORIENTATION_ROTATE_270,
                ExifInterface.ORIENTATION_TRANSVERSE -> 270

                else -> 0
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "解析 EXIF 方向失败", e)
            0
        }
    }

    /**
     *  通过文件流读取EXIF信息（兼容模式）
     */
    @Suppress("DEPRECATION")
    private fun getExifRotationLegacy(filePath: String): Int {
        // Declared outside the try so the finally block can reach it even when opening the file
        // throws and it is still null.
        var inputStream: InputStream? = null
        return try {
            inputStream = FileInputStream(File(filePath))
            val exif = ExifInterface(inputStream)
            getRotationFromExif(exif)
        } catch (e: Exception) {
            LogUtils.e(TAG, "旧版本 EXIF 读取失败: $filePath", e)
            0
        } finally {
            CloseUtils.closeIO(inputStream)
        }
    }

    /**
     *  保存InputStream到临时文件
     */
    private fun saveStreamToTempFile(context: Context, inputStream: InputStream): String? {
        return try {
            // The copy goes to a uniquely named file under the app cache directory and remains
            // there after this returns; use closes only the output stream, not the input.
            val tempFile = File.createTempFile("exif_temp_", ".jpg", context.cacheDir)
            tempFile.outputStream().use { output ->
                inputStream.copyTo(output)
            }
            tempFile.absolutePath
        } catch (e: Exception) {
            LogUtils.e(TAG, "保存流到临时文件失败", e)
            null
        }
    }

    /**
     * 安全地旋转Bitmap
     */
    @JvmStatic
    fun rotateBitmap(bitmap: Bitmap, rotation: Int): Bitmap {
        // Zero skips allocation and returns the same instance, so callers comparing identity see
        // no new bitmap.
        if (rotation == 0) {
            LogUtils.d(TAG, "无需旋转，返回原图")
            return bitmap
        }

        LogUtils.d(TAG, "旋转图片: $rotation 度")

        return try {
            // Positive degrees turn clockwise, and createBitmap sizes the result to the rotated
            // bounds, so a 4000x3000 bitmap rotated 90 comes back 3000x4000, filtered because the
            // last argument is true.
            val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
            val rotatedBitmap = Bitmap.createBitmap(
                bitmap, 0, 0,
                bitmap.width, bitmap.height,
                matrix, true
            )

            LogUtils.d(
                TAG,
                " 旋转完成: ${bitmap.width}x${bitmap.height} -> ${rotatedBitmap.width}x${rotatedBitmap.height}"
            )

            // 生成了新的Bitmap时，原图由调用方负责回收
            if (rotatedBitmap != bitmap) {
                LogUtils.d(TAG, " 注意：原图将在后续适当时候回收")
            }

            rotatedBitmap
        } catch (e: OutOfMemoryError) {
            LogUtils.e(TAG, " 旋转 Bitmap 时内存不足", e)
            // On failure the input is returned unchanged, so a caller that recycles the original
            // only when the result differs never frees the bitmap it gets back.
            bitmap
        } catch (e: Exception) {
            LogUtils.e(TAG, " 旋转 Bitmap 失败", e)
            bitmap
        }
    }

    /**
     *  安全地解码Bitmap并应用EXIF旋转
     */
    @JvmStatic
    fun decodeBitmapWithExif(
        context: Context,
        filePath: String,
        maxSize: Int = 1920
    ): Bitmap? {
        LogUtils.d(TAG, " 开始解码图片: $filePath, 最大尺寸: $maxSize")
        return try {
            // The angle is read first because BitmapFactory does not apply EXIF orientation, so
            // the decoded pixels are in stored, unrotated order.
            val rotation = getExifRotation(filePath)
            LogUtils.d(TAG, " EXIF 方向: $rotation 度")

            // 第一步：获取图片尺寸
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            // With inJustDecodeBounds only the header is parsed and no pixel memory is allocated;
            // outWidth and outHeight stay -1 when the file cannot be decoded, which the check
            // below rejects.
            BitmapFactory.decodeFile(filePath, options)

            val imageWidth = options.outWidth
            val imageHeight = options.outHeight

            LogUtils.d(TAG, " 原始尺寸: ${imageWidth}x$imageHeight")

            if (imageWidth <= 0 || imageHeight <= 0) {
                LogUtils.e(TAG, " 无效的图片尺寸")
                return null
            }

            // 第二步：计算采样率
            val sampleSize = calculateInSampleSize(imageWidth, imageHeight, maxSize, maxSize)
            LogUtils.d(TAG, " 计算采样率: $sampleSize")

            // 第三步：实际解码
            val decodeOptions = BitmapFactory.Options().apply {
                inJustDecodeBounds = false
                inSampleSize = sampleSize
                // RGB_565 takes two bytes per pixel instead of four and drops alpha, halving
                // memory; inTempStorage gives the decoder a 16 KB scratch buffer.
                inPreferredConfig = Bitmap.Config.RGB_565
                inTempStorage = ByteArray(16 * 1024)
            }

            // 第四步：解码图片
            var originalBitmap: Bitmap = BitmapFactory.decodeFile(filePath, decodeOptions)
                ?: throw IOException("BitmapFactory.decodeFile 返回 null")

            LogUtils.d(
                TAG,
                " 初步解码: ${originalBitmap.width}x${originalBitmap.height}, 大小: ${originalBitmap.byteCount / 1024}KB"
            )

            // 第五步：应用EXIF旋转
            if (rotation != 0) {
                val rotatedBitmap = rotateBitmap(originalBitmap, rotation)

                // rotateBitmap hands back the same instance on failure, so recycling only a
                // distinct result avoids returning a recycled bitmap.
                if (rotatedBitmap != originalBitmap) {
                    originalBitmap.recycle()
                }
                originalBitmap = rotatedBitmap
            }

            LogUtils.i(TAG, " 最终解码结果: ${originalBitmap.width}x${originalBitmap.height}")
            originalBitmap

        } catch (e: OutOfMemoryError) {
            LogUtils.e(TAG, " 内存不足，无法解码图片", e)
            System.gc()
            null
        } catch (e: SecurityException) {
            LogUtils.e(TAG, " 权限不足，无法访问文件", e)
            null
        } catch (e: IOException) {
            LogUtils.e(TAG, " IO异常，无法读取文件", e)
            null
        } catch (e: Exception) {
            LogUtils.e(TAG, " 解码图片时发生未知异常", e)
            null
        }
    }

    /**
     * 计算最优采样率
     */
    private fun calculateInSampleSize(
        originalWidth: Int,
        originalHeight: Int,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        // For 8000x6000 with 1920 on both sides, the halves are 4000x3000; at 1 both reach 1920,
        // so the size doubles to 2; at 2 the halved height 1500 is below 1920, so it stops and
        // decodes at 4000x3000. The result is the largest power of two whose sampled sides both
        // stay at least the request, so the bitmap may stay larger than maxSize.
        var inSampleSize = 1

        if (originalHeight > reqHeight || originalWidth > reqWidth) {
            val halfHeight = originalHeight / 2
            val halfWidth = originalWidth / 2

            while (halfHeight / inSampleSize >= reqHeight &&
                halfWidth / inSampleSize >= reqWidth
            ) {
                inSampleSize *= 2
            }
        }

        LogUtils.d(
            TAG,
            " 计算采样率: 原始(${originalWidth} x $originalHeight), 要求(${reqWidth} x $reqHeight), 结果: $inSampleSize"
        )

        return inSampleSize
    }

    /**
     * 验证图片文件
     */
    @JvmStatic
    fun isValidImageFile(filePath: String): Boolean {
        return try {
            val file = File(filePath)
            // A missing or empty file fails first, then the lowercased extension must be one of
            // five; the EXIF read below only logs an angle and does not change the result.
            if (!file.exists() || file.length() == 0L) {
                LogUtils.w(TAG, "文件不存在或为空: $filePath")
                return false
            }

            val validExtensions = setOf("jpg", "jpeg", "png", "webp", "bmp")
            val extension = file.extension.lowercase()
            if (extension !in validExtensions) {
                LogUtils.w(TAG, "不支持的图片格式: $extension")
                return false
            }

            val exifRotation = getExifRotation(filePath)
            LogUtils.d(TAG, "图片有效，EXIF 方向: $exifRotation")
            true
        } catch (e: Exception) {
            LogUtils.e(TAG, "验证图片文件失败: $filePath", e)
            false
        }
    }

    /**
     * 批量处理
     */
    @JvmStatic
    fun batchProcessExifInfo(filePaths: List<String>): Map<String, Int> {
        // Each path maps to its angle, with -1 marking one whose lookup threw; a path listed twice
        // keeps one entry holding the later result.
        val rotationMap = mutableMapOf<String, Int>()
        var successCount = 0
        var failCount = 0

        filePaths.forEach { filePath ->
            try {
                val rotation = getExifRotation(filePath)
                rotationMap[filePath] = rotation
                successCount++
            } catch (e: Exception) {
                LogUtils.e(TAG, "处理文件 EXIF 失败: $filePath", e)
                rotationMap[filePath] = -1
                failCount++
            }
        }

        LogUtils.i(TAG, " EXIF 批处理完成: 成功 $successCount, 失败 $failCount")
        return rotationMap
    }
}
