/*
 * Fetches images over HTTP with one shared OkHttpClient and decodes them into Bitmaps.
 * downloadImage runs on the IO dispatcher and turns every failure into null. downloadImages calls
 * it for each URL in turn and hands the list to a callback on the main thread.
 */
package com.lorlavio.classroom.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

object ImageDownloader {

    private val client = OkHttpClient()

    /**
     * 下载图片，失败时返回 null
     */
    suspend fun downloadImage(url: String): Bitmap? = withContext(Dispatchers.IO) {

        try {
            val request = Request.Builder().url(url).build()
            // execute blocks the thread until the response arrives, which is why the whole body
            // runs under Dispatchers.IO.
            val response = client.newCall(request).execute()

            if (!response.isSuccessful) {
                return@withContext null
            }

            val body = response.body ?: return@withContext null
            val inputStream =  body.byteStream() ?: return@withContext null

            // use closes the stream once decoding finishes; decodeStream returns null for bytes it
            // cannot decode.
            inputStream.use { stream ->
                BitmapFactory.decodeStream(stream)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 批量下载图片
     */
    fun downloadImages(
        urls: List<String>,
        onComplete: (List<Bitmap?>) -> Unit
    ) {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            // 逐个下载
            val results = urls.map { url ->
                downloadImage(url)
            }

            // 切换到主线程返回结果
            kotlinx.coroutines.withContext(Dispatchers.Main) {
                // The list has one entry per URL in input order, with null where that download
                // failed, so results[i] matches urls[i].
                onComplete(results)
            }
        }
    }
}
