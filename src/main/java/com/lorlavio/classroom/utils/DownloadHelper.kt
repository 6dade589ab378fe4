package com.lorlavio.classroom.utils

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment

/**
 * Downloads a file (PDF, material, zip) into the public Downloads folder through the system
 * DownloadManager, which shows the progress and the finished file in the notification area.
 */
object DownloadHelper {
    fun downloadFile(context: Context, url: String, fileName: String): Long {
        if (url.isBlank()) {
            ToastCustomer.show("下载地址无效")
            return -1L
        }
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(fileName)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val id = manager.enqueue(request)
        ToastCustomer.show("开始下载：$fileName")
        return id
    }
}
