/*
 * Download outcome: Loading, then Success holding the saved file, or an Error message.
 */
package com.lorlavio.classroom.viewmodel

import java.io.File

/**
 * 下载结果状态封装类
 */
sealed class DownloadState {
    data class Success(val file: File) : DownloadState()
    data class Error(val message: String) : DownloadState()
    object Loading : DownloadState()
}
