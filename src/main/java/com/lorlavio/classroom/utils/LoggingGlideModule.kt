/*
 * Configures Glide for the whole app. Requests default to RGB_565 decoding, CENTER_INSIDE
 * downsampling and software-only bitmaps. A global listener inspects every loaded resource and
 * logs oversized bitmaps. It only observes and returns false, so targets still receive results and
 * failures. Manifest parsing is off, so modules declared in the manifest are not read.
 */
package com.lorlavio.classroom.utils

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

/**
 * 全局 Glide 配置：默认解码选项，并对加载到的大图打印日志
 */
@GlideModule
class LoggingGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // 设置日志级别为 ERROR，避免调试日志
        builder.setLogLevel(android.util.Log.ERROR)

        // RGB_565 uses 2 bytes per pixel instead of 4, but Glide still decodes images with
        // transparency as ARGB_8888. Turning off hardware bitmaps keeps pixel data readable.
        builder.setDefaultRequestOptions(
            RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565)
                .downsample(DownsampleStrategy.CENTER_INSIDE)
                .disallowHardwareConfig()
        )

        // 添加全局加载监听器
        builder.addGlobalRequestListener(object : RequestListener<Any> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Any?>,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false lets Glide's normal failure handling, such as error
                // placeholders, go ahead.
                return false
            }

            override fun onResourceReady(
                resource: Any,
                model: Any,
                target: Target<Any?>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // Only BitmapDrawable results are measured; other drawable types pass through
                // without a log.
                if (resource is BitmapDrawable) {
                    val bitmap = resource.bitmap
                    // byteCount covers pixel data only. For example, 2000x1500 at RGB_565 is
                    // 6,000,000 bytes, about 5.72 MB, and it is still logged because its width
                    // exceeds 1080.
                    val sizeInMB = bitmap.byteCount / 1024f / 1024f

                    // 只对大图打印日志：网络图为错误，本地图为警告
                    if (model is String && (model.startsWith("http://") || model.startsWith("https://"))) {
                        // 网络图片
                        if (bitmap.width > 1080 || bitmap.height > 1920 || sizeInMB > 10f) {
                            LogUtils.e("网络大图警告 -> URL: $model, 尺寸=${bitmap.width}x${bitmap.height}, 大小=${String.format("%.2f", sizeInMB)}MB")
                        }
                    } else {
                        // 本地图片
                        if (bitmap.width > 1080 || bitmap.height > 1920 || sizeInMB > 10f) {
                            // Any model that is not an http or https String ends up here,
                            // including Uri or File models.
                            LogUtils.w(" 本地大图警告 -> $model, 尺寸=${bitmap.width}x${bitmap.height}, 大小=${String.format("%.2f", sizeInMB)}MB")
                        }
                    }
                }
                return false // 返回 false 让 Glide 继续处理
            }
        })
    }

    override fun isManifestParsingEnabled(): Boolean = false
}
