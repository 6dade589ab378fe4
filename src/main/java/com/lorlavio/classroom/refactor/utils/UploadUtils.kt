/*
 * Wraps OssUtils.uploadFile for audio records and images, turning byte counts into a 0-100
 * percentage and reducing the two failure arguments to one Throwable; uploadImageSuspend adapts
 * the image upload to a coroutine.
 */
package com.lorlavio.classroom.refactor.utils

import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import kotlin.coroutines.resumeWithException

object UploadUtils {


fun uploadRecord(
    record: RecordManager.RecordResult,
    onProgress: (Int) -> Unit,
    onSuccess: (String) -> Unit,
    onFail: (Throwable) -> Unit
) {
    val file = File(record.path)
    OssUtils.uploadFile(
        localFile = file,
        objectKeyExtra = "audio/records",
        process = { _, current, total ->
            val p = if (total > 0) (current * 100f / total).toInt() else 0
            onProgress(p)
        },
        success = { _, _, _, url -> onSuccess(url) },
        failure = { _, cE, sE -> onFail(cE ?: sE ?: Exception("Unknown upload error")) }
    )
}

fun uploadImage(
    path: String,
    onProgress: (Int) -> Unit,      // 进度回调，0-100
    onSuccess: (String) -> Unit,    // 上传成功回调，返回图片URL
    onFail: (Throwable) -> Unit     // 上传失败回调
) {

    val file = File(path)
    OssUtils.uploadFile(
        localFile = file,
        objectKeyExtra = "publish/image",  // 图片存放的 OSS 目录
        process = { _, current, total ->
            val p = if (total > 0) (current * 100f / total).toInt() else 0
            onProgress(p)
        },
        success = { _, _, _, url -> onSuccess(url) },
        failure = { _, cE, sE -> onFail(cE ?: sE ?: Exception("Unknown upload error")) }
    )
}
/**
 * Suspends until either callback fires; the isActive checks ignore results arriving after
 * cancellation.
 */
suspend fun uploadImageSuspend(
    path: String,
    onProgress: (Int) -> Unit = {}
): String = suspendCancellableCoroutine { cont ->
    uploadImage(
        path,
        onProgress,
        { url -> if (cont.isActive) cont.resume(url) { } },
        { throwable -> if (cont.isActive) cont.resumeWithException(throwable) })
}
}
