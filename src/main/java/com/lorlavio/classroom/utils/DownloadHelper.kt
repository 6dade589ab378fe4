/*
 * Downloads a URL into the Downloads folder on a plain thread and reports the outcome with toasts
 * on the main thread.
 */
package com.lorlavio.classroom.utils

import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import java.io.File
import kotlin.concurrent.thread
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads a file (PDF, material, zip) into the public Downloads folder, fetching it itself on a
 * background thread and telling the user when it starts, and when it is saved or has failed.
 */
object DownloadHelper {
    fun downloadFile(context: Context, url: String, fileName: String) {
        if (url.isBlank()) {
            ToastCustomer.show("下载地址无效")
            return
        }
        ToastCustomer.show("开始下载：$fileName")
        val main = Handler(Looper.getMainLooper())
        // The blocking OkHttp call must stay off the main thread; a new client is built for each
        // download.
        thread {
            // Network errors, a non-2xx response and file errors all end in the failure toast.
            val saved = runCatching {
                OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                    check(response.isSuccessful) { response.message }
                    val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    folder.mkdirs()
                    // A file with the same name is overwritten.
                    File(folder, fileName).outputStream().use { response.body!!.byteStream().copyTo(it) }
                }
            }
            // Toasts are posted back to the main looper.
            main.post { ToastCustomer.show(if (saved.isSuccess) "已下载：$fileName" else "下载失败：$fileName") }
        }
    }
}
