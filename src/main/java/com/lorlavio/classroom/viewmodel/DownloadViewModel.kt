/*
 * Downloads a file over HTTP into the app's internal files directory and reports progress through
 * LiveData. A call sets Loading on the caller's thread, then an IO coroutine fetches with OkHttp,
 * writes the body under a sanitized name, and posts Success or Error back on the main thread.
 * Observers read downloadState, and only this class writes it.
 */
package com.lorlavio.classroom.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class DownloadViewModel : ViewModel() {
    companion object {
        const val REQUEST_CODE_STORAGE = 100
    }

    private val _downloadState = MutableLiveData<DownloadState>()
    val downloadState: LiveData<DownloadState> = _downloadState

    /**
     * 下载 PDF 并保存到应用内部存储
     * @param context 上下文
     * @param url PDF 地址
     * @param fileName 保存的目标文件名
     */
    fun downloadPdfToPrivateDir(context: Context, url: String, fileName: String) {
        // Assigning value requires the main thread, so this method must be called from it; later
        // updates switch to Main for the same reason.
        _downloadState.value = DownloadState.Loading

        CoroutineScope(Dispatchers.IO).launch {
            try {
                val client = OkHttpClient()
                val request = Request.Builder().url(url).build()
                val response = client.newCall(request).execute()

                // Non-2xx status codes end here with the server's reason phrase in the message,
                // and no file is created.
                if (!response.isSuccessful) {
                    withContext(Dispatchers.Main) {
                        _downloadState.value = DownloadState.Error("下载失败: ${response.message}")
                    }
                    return@launch
                }

                val responseBody = response.body
                if (responseBody == null) {
                    withContext(Dispatchers.Main) {
                        _downloadState.value = DownloadState.Error("文件为空")
                    }
                    return@launch
                }

                // For example, "a/b:c.pdf" becomes "a_b_c.pdf", so the name cannot add
                // subdirectories under filesDir.
                val safeFileName = sanitizeFileName(fileName)
                val file = File(context.filesDir, safeFileName)

                file.parentFile?.mkdirs()

                // use closes both streams even if copying throws, and the exception then reaches
                // the catch below.
                responseBody.byteStream().use { input ->
                    FileOutputStream(file).use { output ->
                        input.copyTo(output)
                    }
                }

                withContext(Dispatchers.Main) {
                    _downloadState.value = DownloadState.Success(file)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    _downloadState.value = DownloadState.Error("下载异常: ${e.localizedMessage}")
                }
            }
        }
    }

    // 将文件名中的非法字符替换为下划线
    private fun sanitizeFileName(name: String): String {
        return name.replace("[\\\\/:*?\"<>|\\[\\]]".toRegex(), "_")
    }
}
